package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData

/** A post as a feed card. */
open class PostCard(val postData: PostData) : FeedCard {
    val post get() = postData
    override val id get() = postData.id
    val mainVideoExternalAssetId get() = postData.mainVideoExternalAssetId

    open fun getPostTypeFriendly() = "post"

    companion object {
        @JvmStatic
        fun create(post: PostData) = PostCard(post)
    }

    fun updateFromRealtime(data: VideoThumbnailCapturedData) {
        postData.videoThumbnailUrl = data.thumbnailUrl
    }

    fun updateFromRealtime(data: VideoTranscodingFinishedData) {
        postData.videoStatus = data.assetStatus
    }
}
