package com.syrino.android.features.content.shared.data

open class BaseDraft {
    var isDirty = false

    /** An uploaded photo or video; a video may have a thumbnail and captions. */
    class Asset(val id: Long = 0, val assetUrl: String = "", val isVideo: Boolean = false, val isCaptionsEnabled: Boolean = false) {
        var thumbnailUrl: String? = null
        var thumbnailId: Long? = null
    }

    val uploadedAssets = mutableListOf<Asset>()
    var existingVideo = Asset()
    var captionsEnabled = false
    val hasUploadedVideoAsset get() = uploadedAssets.any { it.isVideo }
    val hasUploadedImageAsset get() = uploadedAssets.any { !it.isVideo }
    val hasAnyVideo get() = hasUploadedVideoAsset || existingVideo.isVideo
    val attachedVideoAsset get() = uploadedAssets.last { it.isVideo }

    fun newAsset() = uploadedAssets.last()

    fun notifyAssetChange() {
        isDirty = true
    }

    fun toAttachment() = uploadedAssets.lastOrNull() ?: existingVideo.takeIf { it.isVideo }
}
