package com.syrino.android.ui.dialogs

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.compose.SmallDialog

class SmallDialogBuilder {
    private val options = mutableListOf<Pair<MNString, () -> Unit>>()

    fun addOption(text: MNString, action: () -> Unit) = apply { options += text to action }

    fun show() = SmallDialog.show { options.forEach { (text, action) -> Option(text, action) } }
}
