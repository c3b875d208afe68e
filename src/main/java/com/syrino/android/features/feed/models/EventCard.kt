package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event

class EventCard(postData: PostData) : PostCard(postData) {
    val isRecurring get() = postData.isRecurring

    override fun getPostTypeFriendly() = "event"

    var event = Event(postData.id, postData.title)
}
