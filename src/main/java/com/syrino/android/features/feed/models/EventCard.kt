package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

class EventCard(postData: PostData) : PostCard(postData) {
    val isRecurring get() = postData.isRecurring

    override fun getPostTypeFriendly() = "event"
}
