package composer

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import java.io.Serializable

/** Variants 0 to 3 attach a link, poll, photo or camera photo to the toolbar's draft; 4, the hashtag tip's button, runs the hashtag action. */
class ComposerToolbarCallback(val toolbar: ComposerToolbarComponent, val variant: Int) : MNAction, Serializable {
    override fun runThrows() {
        if (variant == 4) return MNCallback.safeInvoke(toolbar.model.onHashtagButtonClicked)
        toolbar.model.draftPost.attachmentType = intArrayOf(4, 3, 2, 2)[variant]
        toolbar.model.markDirty()
    }
}
