/*
 * Forwards an RSVP click to the composite's event using the navigator's subscription handler. It
 * adapts onError, an action, into the consumer the event expects by ignoring the error value.
 */
package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.events.api.RsvpResponse

class RsvpHandler {
    fun handleRsvpClick(composite: EventInfoComposite, response: RsvpResponse, onSuccess: MNAction, onError: MNAction) =
        composite.model.event.handleRsvpClick(FragmentNavigator.subscriptionHandler, response, onSuccess, MNConsumer { onError.run() })
}
