package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment
import com.syrino.android.app.callbacks.MNAction

class DialogDismissAction(private val dialog: DialogFragment) : MNAction {
    override fun runThrows() = dialog.dismiss()
}
