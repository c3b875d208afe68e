package live.attendees

import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.models.LiveSelectableAttendees
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendeeFetchConsumerTest {
    @Test
    fun pagesThroughTheAttendeesAndStepsBackOnAnError() {
        TestApp.start()
        val screen = TestApp.show(MBFragment())
        val attendees = LiveSelectableAttendees(80)
        val got = mutableListOf<Any>()
        repeat(2) { n -> attendees.fetchNext(screen, MNConsumer { got += it }); TestApp.await { got.size > n } }
        assertEquals(listOf(listOf(3, 0), false, listOf("Ben Ortiz", "Cleo Park", "Dara Quinn")), listOf(got, attendees.hasNext, attendees.map { it.name }))
        val error = CommandError(503, "down")
        AttendeeFetchConsumer(attendees, MNConsumer { got += it }, 1).accept(error)
        assertEquals(listOf(1, error), listOf(attendees.page, got.last()))
    }
}
