package com.syrino.android.features.feed.models

import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.PostData

class EventCard(postData: PostData) : PostCard(postData) {
    override fun getPostTypeFriendly() = "event"

    /** What the card shows; [post] is the event as last loaded. */
    class FeedData(var post: EventData? = null)

    val feedData = FeedData()
    var title = postData.title
        private set

    fun onFeedDataUpdated() {
        feedData.post?.let { title = it.name }
    }
}
