package com.syrino.android.ui.dialogs.compose

import com.syrino.android.ui.dialogs.MBDialog

/** A small dialog with one main action. */
open class BaseSmallDialog : MBDialog() {
    var onAction: () -> Unit = {}
}
