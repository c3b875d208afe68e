package com.syrino.android.ui.dialogs

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.dialogs.compose.SmallDialog

class SmallDialogBuilder {
    private val options = mutableListOf<Pair<MNString, () -> Unit>>()
    private var title: MNString? = null
    private var subtitle: MNString? = null
    private val gutters = mutableListOf<ActionWithTitle>()

    fun addOption(text: MNString, action: () -> Unit) = apply { options += text to action }

    fun withTitle(text: MNString) = apply { title = text }

    fun withSubtitle(text: MNString) = apply { subtitle = text }

    fun withGutters(vararg actions: ActionWithTitle) = apply { gutters += actions }

    fun show() = SmallDialog.show {
        title?.let { Title(it) }
        subtitle?.let { Subtitle(it) }
        options.forEach { (text, action) -> Option(text, action) }
        gutters.forEach { GutterActions(MNString.fromStringRes(it.title)) { it.action?.run() } }
    }
}
