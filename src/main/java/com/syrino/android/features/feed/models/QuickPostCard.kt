/*
 * Represents a plain post card, reporting its type as post.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

class QuickPostCard(postData: PostData) : PostCard(postData) {
    override fun getPostTypeFriendly() = "post"
}
