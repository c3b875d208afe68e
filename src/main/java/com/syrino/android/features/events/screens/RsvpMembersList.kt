package com.syrino.android.features.events.screens

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData

/** The members who answered an event's invitation, for one of its dates. */
class RsvpMembersList(val card: Card) {
    /** An event and the date of it that is picked. */
    class Card(val eventId: Long, var instanceIndex: Int = 0)

    var instanceIndex = 0
        private set
    var members = emptyList<String>()
        private set
    var instanceChangeListener: MNConsumer<Int>? = null

    fun updateInstance(index: Int) {
        instanceIndex = index
    }

    fun refreshList() = Api.call(null, "GET", "/events/${card.eventId}/rsvps?instance_index=$instanceIndex", null,
        object : TypeToken<ListData<JsonObject>>() {}.type, MNConsumer<ListData<JsonObject>> { page -> members = page.items.map { it["name"].asString } }, null)
}
