/*
 * Checks the three selectors of EventsFragmentSupplier against a loaded events screen. Selector 1
 * returns the current network, 0 starts the live broadcast activity, and 2 opens a web page for
 * network 10's calendar. The file-level helpers openEvents and store are shared by the other tests
 * in this package. openEvents gives them an events screen whose list already shows two items, and
 * store seeds the server before a refresh.
 */
package app.events.callbacks

import com.google.gson.JsonObject
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.webui.screens.WebFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Starts the app and opens the network's upcoming events. */
fun openEvents(): EventsFragment {
    TestApp.start()
    // The list is loaded asynchronously, so this waits for two body items. Later tests count up
    // from two as they add events.
    return EventsFragment.create().also { it.show(); TestApp.await("events") { it.eventsList.bodyItemsCount == 2 } }
}

/** Adds [item] to the server's collection at [path]. */
fun store(path: String, item: Map<String, Any>) {
    var done = false
    // Only the success consumer sets done, so a POST that fails never lets this await see true.
    Api.call(null, "POST", path, item, JsonObject::class.java, MNConsumer<JsonObject> { done = true }, null)
    TestApp.await(path) { done }
}

class EventsFragmentSupplierTest : AppTest() {
    @Test
    fun answersTheSpaceGoesLiveAndOpensTheCalendar() {
        val events = openEvents()
        // A fresh EventsFragment that was never shown is enough here, because selector 1 returns
        // the current network without using the screen.
        assertSame(Network.current(), EventsFragmentSupplier(EventsFragment(), 1)())
        EventsFragmentSupplier(events, 0)()
        assertEquals(LiveBroadcastActivity::class.java.name, shadowOf(MBApplication.mainActivity).nextStartedActivity.component!!.className)
        EventsFragmentSupplier(events, 2)()
        // The calendar page loads asynchronously, so this polls the top non-dialog fragment until
        // its web view URL holds network 10's calendar path followed by a query.
        TestApp.await("calendar") { (FragmentNavigator.currentFragmentNonDialog as? WebFragment)?.webView?.url?.contains("/networks/10/calendar?") == true }
    }
}
