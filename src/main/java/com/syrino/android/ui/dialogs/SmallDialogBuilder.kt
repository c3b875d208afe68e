package com.syrino.android.ui.dialogs

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.dialogs.compose.SmallDialog

class SmallDialogBuilder() {
    private val options = mutableListOf<Pair<MNString, () -> Any?>>()
    private var title: MNString? = null
    private var subtitle: MNString? = null
    private val gutters = mutableListOf<ActionWithTitle>()
    private var cancelIfGutterEmpty = false
    private var onDismiss: OnDialogDismissListener? = null

    /** The form Java calls for Kotlin's default constructor. */
    constructor(unused: Any?, mask: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    fun addOption(text: MNString, action: () -> Any?) = apply { options += text to action }

    fun withTitle(text: MNString) = apply { title = text }

    fun withTitle(res: Int) = withTitle(MNString.fromStringRes(res))

    fun withSubtitle(text: MNString) = apply { subtitle = text }

    fun withSubtitle(res: Int) = withSubtitle(MNString.fromStringRes(res))

    fun withGutter(action: ActionWithTitle) = apply { gutters += action }

    fun withGutters(vararg actions: ActionWithTitle) = apply { gutters += actions }

    fun withCancelIfGutterEmpty(cancel: Boolean) = apply { cancelIfGutterEmpty = cancel }

    fun withDismissListener(listener: OnDialogDismissListener) = apply { onDismiss = listener }

    fun show() = SmallDialog.show {
        title?.let { Title(it) }
        subtitle?.let { Subtitle(it) }
        options.forEach { (text, action) -> Option(text) { action() } }
        gutters.forEach { GutterActions(MNString.fromStringRes(it.title)) { it.action?.run() } }
        if (cancelIfGutterEmpty && gutters.isEmpty()) GutterActions(MNString.fromStringRes(R.string.cancel)) {}
    }.also { dialog -> onDismiss?.let { listener -> dialog.onDismissed = { listener.onDismiss(Intent()) } } }
}
