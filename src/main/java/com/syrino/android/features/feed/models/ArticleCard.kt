/*
 * Represents an article post card, reporting its type as article.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

class ArticleCard(postData: PostData) : PostCard(postData) {
    override fun getPostTypeFriendly() = "article"
}
