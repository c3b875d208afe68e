/*
 * Drives a live broadcast from the ready dialog to the live screen, then through speaker invites.
 * Consumers and the provider take a trailing kind number that picks their branch. The tests step
 * the main looper by fixed times to walk through the loading messages.
 */
package live.broadcast

import android.widget.TextView
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.live.components.LiveSelectableAttendeesAdapter
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import java.util.concurrent.TimeUnit.MILLISECONDS
import live.attendees.AttendeeFetchConsumer
import live.dialogs.ReadyToGoDismissConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class LiveBroadcastFragmentProviderTest : AppTest.Started() {
    private fun current() = FragmentNavigator.currentFragmentNonDialog

    @Test
    fun getsReadyLoadsGoesLiveAndDismisses() {
        val ready = { ReadyToGoDialog().also { it.show(); idle() } }
        val failed = ready()
        // Kind 1 with a CommandError shows its message in a dialog; the back press then removes
        // that dialog before the next one opens.
        ReadyToGoDismissConsumer(failed, 1).accept(CommandError(503, "The room is not ready"))
        idle()
        assertEquals(listOf("The room is not ready"), listOf(dialogMessage()))
        FragmentNavigator.handleBackPressed()
        // Kind 0 with meeting data opens LiveBroadcastFragment for that meeting.
        ReadyToGoDismissConsumer(ready(), 0).accept(ChimeMeetingData("m-2"))
        idle()
        var dismissed = 0
        val live = (current() as LiveBroadcastFragment).apply {
            // The dismiss action is added to the fragment's arguments after creation, as a
            // Serializable object, and dismissAction later runs it.
            requireArguments().putSerializable("on_dismiss", object : MNAction, java.io.Serializable { override fun runThrows() { dismissed++ } })
        }
        // Steps of 0, 1500, 1500 and 1500 ms each read one message, and the text stays on Going
        // live at the last step; 500 ms more, 5000 in all, raises the You are live toast.
        val shown = (0..3).map { ShadowLooper.idleMainLooper(if (it == 0) 0L else 1500L, MILLISECONDS); (live.loadingComponent.rootView as TextView).text.toString() }
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals(listOf("Setting up your camera", "Connecting to the room", "Going live", "Going live", "You are live", "m-2"), shown + toast() + live.meetingId)
        live.speakerAdapter!!.setActiveSpeaker("Ann Lee")
        // Invoking the provider with kind 0 keeps the active speaker in the adapter rows, and
        // dismissAction runs the stored action once.
        LiveBroadcastFragmentProvider(live, 0)()
        live.dismissAction().run()
        idle()
        assertEquals(listOf(listOf("Ann Lee"), 1), listOf(live.speakerAdapter!!.rows, dismissed))
    }

    @Test
    fun fetchesPicksAndInvitesSpeakers() {
        show(LiveBroadcastFragment.create(ChimeMeetingData("m-1")).apply { requireArguments().putSerializable("live_broadcast", LiveBroadcast(80)) })
        idle()
        (current() as LiveBroadcastFragment).inviteSpeakers()
        idle()
        val invite = current() as InviteSpeakerFragment
        val attendees = invite.attendeeList
        // Waits for the first attendee load to finish before the selection is changed.
        await { !invite.recyclerComponent.isRecyclerRefreshing() }
        invite.selectedSpeakers.memberList += listOf(User(2), User(3))
        InviteSpeakerConsumer(invite, 1).accept(3)
        // The two selected users show a check mark and the third user does not.
        assertEquals(listOf("✓ Ben Ortiz", "✓ Cleo Park", "Dara Quinn"), (invite.recyclerAdapter as LiveSelectableAttendeesAdapter).rows)
        val got = mutableListOf<Any>()
        attendees.fetchNext(invite, MNConsumer { got += it })
        await { got.isNotEmpty() }
        val error = CommandError(503, "down")
        AttendeeFetchConsumer(attendees, MNConsumer { got += it }, 1).accept(error)
        // fetchNext passed 0 to its consumer, and the error path passed the error on; afterwards
        // hasNext is false and page is 1.
        assertEquals(listOf(listOf(true, true, false), listOf(0, error), false, 1), listOf(attendees.map { it.isEnabled }, got, attendees.hasNext, attendees.page))
        val gutter = ButtonGutterModel()
        InviteSpeakerConsumer(invite, 0).accept(gutter)
        await { toast() == "2 speakers invited" }
        // Kind 0 sends the invite for broadcast 80 with both user ids, and the gutter's busy flag
        // is cleared once done.
        assertEquals(listOf(false, "[2,3]"), listOf(gutter.isBusy, ApiServer.items("speaker_invites").single { it["live_broadcast_id"].asLong == 80L }["user_ids"].toString()))
    }
}
