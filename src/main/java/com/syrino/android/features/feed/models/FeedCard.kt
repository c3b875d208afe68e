package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData

interface FeedCard {
    val id: Long

    companion object {
        fun createFromFeedData(data: FeedData): FeedCard = PostCard(data.post)

        fun createFromSearchResultData(data: SearchResultData): FeedCard = PostCard(data.post)

        fun createFromPostData(data: PostData): FeedCard = PostCard(data)
    }
}
