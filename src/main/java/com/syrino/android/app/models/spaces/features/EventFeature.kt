package com.syrino.android.app.models.spaces.features

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData

/** The events of [space]. */
class EventFeature(private val space: OwnableSpace) {
    fun markNewEvents() {
        space.hasNewEvents = true
    }

    /** Asks the server whether one of the space's events is live now. */
    fun checkForLiveEvents() = Api.call(null, "GET", "/events?space_id=${space.id}&live=true", null, object : TypeToken<ListData<JsonObject>>() {}.type,
        MNConsumer<ListData<JsonObject>> { space.hasLiveEvents = it.isNotEmpty() }, null)
}
