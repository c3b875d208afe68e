/*
 * Wraps PostData as a serializable feed card whose id is the post id; subclasses only change the
 * reported post type. Realtime video events write straight into postData, so every holder of that
 * same object sees the change.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData

/** A post as a feed card. */
open class PostCard(val postData: PostData) : FeedCard, java.io.Serializable {
    val post get() = postData
    val postId get() = postData.id
    override val id get() = postData.id
    val mainVideoExternalAssetId get() = postData.mainVideoExternalAssetId

    open fun getPostTypeFriendly() = "post"

    /** The cheers of a post loaded so far. */
    class CheerLoader {
        val cheers = ArrayList<Any?>()

        companion object {
            @JvmStatic
            fun onCheersLoaded(loader: CheerLoader, consumer: MNConsumer<*>, data: ListData<*>) {
                loader.cheers.addAll(data.items)
                @Suppress("UNCHECKED_CAST")
                (consumer as MNConsumer<Any?>).accept(loader.cheers.toList())
            }
        }
    }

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
