package app.events.callbacks

import com.syrino.android.app.events.Event
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.api.GlobalLiveSpacesEvent

/**
 * Refreshes the live spaces of [fragment] whenever a [GlobalLiveSpacesEvent] arrives.
 */
class LiveSpacesEventHandler(private val fragment: EventsFragment) {

   suspend operator fun invoke(event: Event){
      // Every other event type returns without refreshing.
      if(event !is GlobalLiveSpacesEvent) return
      fragment.refreshLiveSpaces()
   }
}
