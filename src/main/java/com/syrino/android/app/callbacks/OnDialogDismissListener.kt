package com.syrino.android.app.callbacks

import android.content.Intent

/** Told when a dialog closes, with the intent it hands back. */
fun interface OnDialogDismissListener {
    fun onDismiss(intent: Intent)
}
