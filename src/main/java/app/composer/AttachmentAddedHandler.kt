/*
 * Once a JsonObject result arrives, the video attachment's view is built and added to the
 * composer's root view.
 */
package app.composer

import android.view.ViewGroup
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import java.io.Serializable

/** A video was attached to the draft: [attachment] shows in [composer]. */
class AttachmentAddedHandler(val attachment: VideoAttachmentComponent, val composer: ComposerComponent) : MNConsumer<JsonObject>, Serializable {
    override fun acceptThrows(arg: JsonObject) {
        // The cast needs the composer's root to be a ViewGroup; the JSON argument itself is never
        // read.
        val frame = composer.rootView as ViewGroup
        // The same frame is the parent given to createView and the one that takes the view, so
        // each call adds one more child.
        frame.addView(attachment.createView(frame))
    }
}
