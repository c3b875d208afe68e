/*
 * Base for drafts being written. It tracks a pending file to upload, the assets already uploaded,
 * an existing video and a dirty flag. uploadAsset posts the pending file and passes the result to
 * the given consumers. The last-asset accessors pick what the draft attaches.
 */
package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler

open class BaseDraft {
    var isDirty = false
    var pendingAsset: ExternalFileInfo? = null
    var asset: AssetData? = null

    fun uploadAsset(handler: SubscriptionHandler?, onUploaded: MNConsumer<AssetData>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "POST", "/assets", pendingAsset, AssetData::class.java,
            FeedResultConsumer(3, MNConsumer { onUploaded.accept(it as AssetData) }), FeedResultConsumer(4, MNConsumer { onError.accept(it as CommandError) }))

    /** An uploaded photo or video; a video may have a thumbnail and captions. */
    class Asset(val id: Long = 0, val assetUrl: String = "", val isVideo: Boolean = false, val isCaptionsEnabled: Boolean = false) {
        var thumbnailUrl: String? = null
        var thumbnailId: Long? = null
    }

    val uploadedAssets = mutableListOf<Asset>()
    /**
     * The default Asset is not a video, so hasAnyVideo stays false until a video is set here or
     * uploaded.
     */
    var existingVideo = Asset()
    var captionsEnabled = false
    val hasUploadedVideoAsset get() = uploadedAssets.any { it.isVideo }
    val hasUploadedImageAsset get() = uploadedAssets.any { !it.isVideo }
    val hasAnyVideo get() = hasUploadedVideoAsset || existingVideo.isVideo
    /**
     * last throws when no uploaded asset is a video, so check hasUploadedVideoAsset first.
     */
    val attachedVideoAsset get() = uploadedAssets.last { it.isVideo }

    fun newAsset() = uploadedAssets.last()

    fun notifyAssetChange() {
        isDirty = true
    }

    /**
     * Uploads of [image, video] give the video. With nothing uploaded, it gives existingVideo if
     * that is a video, and otherwise null.
     */
    fun toAttachment() = uploadedAssets.lastOrNull() ?: existingVideo.takeIf { it.isVideo }
}
