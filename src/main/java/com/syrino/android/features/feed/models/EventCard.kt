package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event

class EventCard(postData: PostData) : PostCard(postData) {
    val isRecurring get() = postData.isRecurring

    override fun getPostTypeFriendly() = "event"

    var event = Event(postData.eventId, postData.title)

    /** Takes the card off the list that shows it, once its event is deleted. */
    @Transient var onDeleted: MNAction? = null

    /** What the card shows; [post] is the event as last loaded. */
    class FeedData(var post: EventData? = null)

    val feedData = FeedData()
    var title = postData.title
        private set

    fun onFeedDataUpdated() {
        feedData.post?.let { title = it.name }
    }
}
