/*
 * Opening the events screen is enough to set the network's new-events count on the server to zero
 * and to flag its live events. The test then checks that an empty first page, with selector 0,
 * leaves the list without items and passes an empty list to the callback.
 */
package app.events.callbacks

import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.ListData
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test

class EventsListDataConsumerTest : AppTest() {
    @Test
    fun aFirstUpcomingPageMarksEventsSeenAndLooksForLiveOnes() {
        val list = openEvents().eventsList
        await("live events") { Network.current().hasLiveEvents }
        assertEquals(0, ApiServer.items("networks")[0]["new_events_count"].asInt)
        var items: Any? = null
        // The callback receives the page's items rather than the ListData object, so an empty page
        // arrives as an empty list.
        EventsListDataConsumer(list, MNConsumer { items = it }, 0).accept(ListData<Any>())
        assertFalse(list.hasItems)
        assertEquals(emptyList<Any>(), items)
    }
}
