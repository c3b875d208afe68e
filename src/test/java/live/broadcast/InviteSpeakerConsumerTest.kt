package live.broadcast

import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.live.components.LiveSelectableAttendeesAdapter
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteSpeakerConsumerTest {
    @Test
    fun picksTheSelectedAttendeesAndInvitesThem() {
        TestApp.start()
        TestApp.show(LiveBroadcastFragment.create(ChimeMeetingData("m-1")).apply { requireArguments().putSerializable("live_broadcast", LiveBroadcast(80)) })
        TestApp.idle()
        (FragmentNavigator.currentFragmentNonDialog as LiveBroadcastFragment).inviteSpeakers()
        TestApp.idle()
        val invite = FragmentNavigator.currentFragmentNonDialog as InviteSpeakerFragment
        TestApp.await { !invite.recyclerComponent.isRecyclerRefreshing() }
        invite.selectedSpeakers.memberList += listOf(User(2), User(3))
        InviteSpeakerConsumer(invite, 1).accept(3)
        assertEquals(listOf("✓ Ben Ortiz", "✓ Cleo Park", "Dara Quinn"), (invite.recyclerAdapter as LiveSelectableAttendeesAdapter).rows)
        assertEquals(listOf(true, true, false), invite.attendeeList.map { it.isEnabled })
        val gutter = ButtonGutterModel()
        InviteSpeakerConsumer(invite, 0).accept(gutter)
        TestApp.await { TestApp.toast() == "2 speakers invited" }
        assertEquals(listOf(false, "[2,3]"), listOf(gutter.isBusy, ApiServer.items("speaker_invites").single { it["live_broadcast_id"].asLong == 80L }["user_ids"].toString()))
    }
}
