/*
 * Supplies a value for an EventsFragment by kind: 0 starts a live broadcast as caster for the
 * current space, 1 returns the "space" argument with Network.current() as default, and any other
 * kind shows the filtered calendar.
 */
package app.events.callbacks

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.webui.WebUiNavigator

class EventsFragmentSupplier(val fragment: EventsFragment, val kind: Int) : () -> Any {
    /**
     * Kinds other than 1 return Unit, and kind 1's cast throws ClassCastException for a
     * non-OwnableSpace value.
     */
    override fun invoke(): Any = when(kind) {
        //Unit
        0 -> { LiveBroadcastActivity.startForCaster(fragment.currentSpace()); Unit }

        //OwnableSpace
        1 -> fragment.getArgumentSafe("space", Network.current()) as OwnableSpace

        //Unit
        else -> { WebUiNavigator.inSpace(fragment.currentSpace()).filteredCalendar().show(); Unit }
    }
}
