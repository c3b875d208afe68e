package com.syrino.android.features.feed.components.events

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.features.events.api.RsvpResponse

class RsvpHandler {
    fun handleRsvpClick(composite: EventInfoComposite, response: RsvpResponse, onSuccess: MNAction, onError: MNAction) {
        val event = composite.model.event
        Api.call(FragmentNavigator.subscriptionHandler, "PATCH", "/events/${event.id}", mapOf("rsvp" to response.value), JsonObject::class.java,
            MNConsumer<JsonObject> { event.rsvp = response.value; onSuccess.run() }, MNConsumer { onError.run() })
    }
}
