/*
 * Shows that EventsListBundleConsumer with selector 1 reloads the list once the screen is started
 * and resumed again, while selector 0 reloads it at once. Each event stored beforehand raises the
 * expected item count by one: from two to three, then to four.
 */
package app.events.callbacks

import android.os.Bundle
import androidx.lifecycle.Lifecycle.State
import com.syrino.android.*
import org.junit.Test

class EventsListBundleConsumerTest : AppTest() {
    @Test
    fun refreshesNowOrWhenTheScreenIsBack() {
        val events = openEvents()
        store("/networks/10/events", mapOf("name" to "Lathe night", "status" to "upcoming"))
        EventsListBundleConsumer(events.eventsList, 1).accept(Bundle())
        // Moves the fragment through STARTED and then RESUMED, in that order, so the screen counts
        // as back before the reload is awaited.
        listOf(State.STARTED, State.RESUMED).forEach { events.parentFragmentManager.beginTransaction().setMaxLifecycle(events, it).commitNow() }
        await("refresh") { events.eventsList.bodyItemsCount == 3 }
        store("/networks/10/events", mapOf("name" to "Glue-up", "status" to "upcoming"))
        EventsListBundleConsumer(events.eventsList, 0).accept(Bundle())
        await("refresh") { events.eventsList.bodyItemsCount == 4 }
    }
}
