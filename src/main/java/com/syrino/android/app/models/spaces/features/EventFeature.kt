/*
 * Keeps a space's event flags: markNewEvents only sets hasNewEvents locally, while the other two
 * calls go to the server through Api.call and act when the answer arrives.
 */
package com.syrino.android.app.models.spaces.features

import app.callbacks.dispatch.CallbackDispatcher
import app.events.callbacks.DispatchAction
import app.listeners.ErrorActionConsumer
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

    /**
     * Resets only the server's count to 0; the local hasNewEvents flag is left as it is.
     */
    fun clearNewEvents() = Api.call(null, "PATCH", space.apiPath, mapOf("new_events_count" to 0), JsonObject::class.java,
        ErrorActionConsumer(2, DispatchAction(2)), CallbackDispatcher(2))

    /**
     * The anonymous TypeToken keeps the generic list type for parsing; one or more live events set
     * hasLiveEvents true, and an empty list sets it false.
     */
    fun checkForLiveEvents() = Api.call(null, "GET", "${space.apiPath}/events?live=true", null, object : TypeToken<ListData<JsonObject>>() {}.type,
        MNConsumer<ListData<JsonObject>> { space.hasLiveEvents = it.isNotEmpty() }, CallbackDispatcher(3))
}
