package com.syrino.android.ui.dialogs.compose

import com.syrino.android.ui.dialogs.MBDialog

open class BaseSmallDialog : MBDialog() {
    var onAction: () -> Unit = {}
}
