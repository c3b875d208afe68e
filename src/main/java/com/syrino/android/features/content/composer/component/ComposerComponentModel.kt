/*
 * Holds the composer's draft post and its upload progress. The draft asks before replacing an
 * attachment of another type. It uploads assets to /assets and records their type only on success,
 * and it posts itself with the current user as author. Progress arrives through progressConsumer,
 * which stores the value and marks the model dirty.
 */
package com.syrino.android.features.content.composer.component

import android.app.AlertDialog
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.DialogUtil

/** The post being written, and how far its upload has come. */
class ComposerComponentModel(val draftPost: DraftPost = DraftPost()) : BaseComponentModel() {
    /** A post being written: its text and the type of its one attachment (0 for none, 1 a video, 2 a photo). */
    class DraftPost(var hasUploadedVideoAsset: Boolean = false) {
        var text = ""
        var attachmentType = 0

        fun checkAttachmentAssociatedToDraft(type: Int, onCancel: MNAction, onContinue: MNAction) {
            // With no attachment, or one of the same type, the code continues at once. A photo (2)
            // already attached when a video (1) is requested shows the replace dialog instead.
            if (attachmentType == 0 || attachmentType == type) return onContinue.run()
            AlertDialog.Builder(MBApplication.mainActivity).setMessage(R.string.composer_replace_attachment)
                .setPositiveButton(R.string.ok) { _, _ -> onContinue.run() }.setNegativeButton(R.string.cancel) { _, _ -> onCancel.run() }.show()
        }

        fun attachAsset(handler: SubscriptionHandler, onAttached: MNConsumer<JsonObject>, onFailed: MNConsumer<CommandError>, file: LocalFileInfo) =
            Api.call(handler, "POST", "/assets", mapOf("uri" to file.uri.toString(), "is_image" to file.isImage), JsonObject::class.java, MNConsumer<JsonObject> {
                // The type and the video flag change only after the server accepts the asset, so a
                // failed upload leaves the draft as it was.
                attachmentType = if (file.isImage) 2 else 1
                hasUploadedVideoAsset = !file.isImage
                onAttached.accept(it)
            }, onFailed)

        /**
         * done runs on both success and failure, in the failure case before the error dialog, so
         * the caller's wait ends either way.
         */
        fun post(handler: SubscriptionHandler, done: MNAction) = Api.call<JsonObject>(handler, "POST", "/posts", mapOf("title" to text, "attachment_type" to attachmentType, "author_id" to User.current().id),
            JsonObject::class.java, MNConsumer { done.run() }, FeedResultConsumer(21, MNConsumer { done.run(); DialogUtil.showError(it as CommandError) }))
    }

    /**
     * Only progressConsumer sets this, through the private setter.
     */
    var uploadProgress = 0
        private set

    val progressConsumer = MNConsumer<Int> {
        uploadProgress = it
        markDirty()
    }
}
