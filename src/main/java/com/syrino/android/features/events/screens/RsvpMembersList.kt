package com.syrino.android.features.events.screens

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.data.json.ListData

/** The members who answered an event's invitation, for one of its dates. */
class RsvpMembersList(private val eventId: Long) {
    private var instanceIndex = 0
    var members = emptyList<String>()
        private set

    /** Loads the members of the event's date before or after the one shown. */
    fun paginate(direction: PaginationDirection, onLoaded: MNAction) {
        instanceIndex += if (direction == PaginationDirection.NEXT) 1 else -1
        Api.call(null, "GET", "/events/$eventId/rsvps?instance_index=$instanceIndex", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { page -> members = page.items.map { it["name"].asString }; onLoaded.run() }, null)
    }
}
