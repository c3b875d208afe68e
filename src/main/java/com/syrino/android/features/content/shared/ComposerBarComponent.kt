/*
 * Draws the composer bar as one text view that shows the model's upload progress as a percentage.
 * Both visibility flags start true and change only through the show methods. Those methods set the
 * flags without redrawing, so refreshState must be called to request a rerender.
 */
package com.syrino.android.features.content.shared

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.media.attachments.AttachmentComponent
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The composer bar: the draft's attachment, its upload progress and its video options. */
class ComposerBarComponent(model: ComposerBarModel) : BaseComponent<ComposerBarComponent, ComposerBarModel>(model) {
    class Attachment(model: MediaAttachmentModel) : AttachmentComponent<Attachment, MediaAttachmentModel>(model, 0)

    val attachmentComponent = Attachment(MediaAttachmentModel(""))
    var isUploadProgressShown = true
        private set
    var isVideoOptionsShown = true
        private set

    fun resolveString(res: Int): String = MBApplication.context.getString(res)

    fun showUploadProgress(show: Boolean) {
        isUploadProgressShown = show
    }

    fun showVideoOptions(show: Boolean) {
        isVideoOptionsShown = show
    }

    /**
     * Call this after showUploadProgress or showVideoOptions, since they only set flags.
     */
    fun refreshState() = rerenderView()

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    /**
     * With the flag set and uploadProgress at 42, the text reads "42%"; with the flag cleared, it
     * is empty.
     */
    override fun render(view: View) {
        (view as TextView).text = if (isUploadProgressShown) "${model.uploadProgress}%" else ""
    }
}
