package app.events.callbacks

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.syrino.android.TestApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsListBundleConsumerTest {
    @Test
    fun refreshesNowOrWhenTheScreenIsBack() {
        val events = openEvents()
        val list = events.eventsList
        store("/networks/10/events", mapOf("name" to "Lathe night", "type" to "upcoming"))
        EventsListBundleConsumer(list, 1).accept(Bundle())
        assertTrue(list.needsRefresh)
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { events.parentFragmentManager.beginTransaction().setMaxLifecycle(events, it).commitNow() }
        TestApp.await("refresh") { list.bodyItemsCount == 3 }
        assertFalse(list.needsRefresh)
        store("/networks/10/events", mapOf("name" to "Glue-up", "type" to "upcoming"))
        EventsListBundleConsumer(list, 0).accept(Bundle())
        TestApp.await("refresh") { list.bodyItemsCount == 4 }
    }
}
