package com.syrino.android.features.media.attachments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An attachment shown under [title]; a [clickHandler] takes its taps instead of the default. */
abstract class AttachmentModel(val title: String, var clickHandler: MNConsumer<AttachmentModel>? = null) : BaseComponentModel() {
    fun hasClickHandler() = clickHandler != null

    fun signalClick() = clickHandler!!.accept(this)
}
