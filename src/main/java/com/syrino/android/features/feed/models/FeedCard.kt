/*
 * Defines the common card contract, an id, and factories that turn server post data into cards.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard

interface FeedCard {
    val id: Long

    companion object {
        fun createFromFeedData(data: FeedData): FeedCard = PostCard(data.post)

        fun createFromSearchResultData(data: SearchResultData): FeedCard = PostCard(data.post)

        /**
         * Picks the card class by the post's type string; any type not listed, including an
         * unknown one, becomes a QuickPostCard.
         */
        fun createFromPostData(data: PostData) = when (data.type) {
            "event" -> EventCard(data)
            "article" -> ArticleCard(data)
            "poll" -> PollCard(data.id, data.choices, data)
            "location_prompt" -> LargeLocationPromptCard(data.id)
            else -> QuickPostCard(data)
        }
    }
}
