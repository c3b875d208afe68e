package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

class PostCard(val postData: PostData) {
    companion object {
        @JvmStatic
        fun create(post: PostData) = PostCard(post)
    }
}
