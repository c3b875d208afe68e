package com.syrino.android.ui.dialogs.compose

import android.content.DialogInterface
import com.syrino.android.ui.dialogs.MBDialog

open class BaseSmallDialog : MBDialog() {
    var onAction: () -> Unit = {}
    var onDismissed: () -> Unit = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
