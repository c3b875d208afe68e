/*
 * Exercises SwitchConsumer and SwitchSupplier. SwitchConsumer takes three targets, an id and an
 * accepted value; SwitchSupplier takes one target and an id and is invoked for a value. Consumer
 * tests check what each case did to its targets, to the stub ApiServer and to the screen, idling
 * after each accept and awaiting effects that land later. Supplier tests compare supplied values,
 * or effects of supplying, against fixed expectations.
 */
package app.dispatch4

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.syrino.android.*
import com.syrino.android.app.analytics.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.BundleThinData.ProfileQuestion
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.data.*
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData.Answer
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.connection.WalletMessage
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.models.utils.MoreMenuResult.Companion.create
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.walletconnect.Session

class SwitchConsumerTest : AppTest.Started() {
    /**
     * Arguments reach the constructor in the order a, b, id, c; v is the accepted value, null by
     * default.
     */
    private fun run(a: Any?, b: Any?, id: Int, c: Any?, v: Any? = null) = SwitchConsumer(a, b, id, c).acceptThrows(v).also { idle() }

    @Test
    fun savesAndLists() {
        val p = StrictPrivacyPopup().apply { isSaving = true }
        // Case 0 gets an error titled T; the popup is expected to stop submitting and the error
        // dialog to show T.
        run(ButtonModel(), CheckBoxComponent(CheckBoxModel()), 0, p, CommandError(0, "T"))
        val s = arrayListOf<Any?>(p.isSubmitting, dialogMessage())
        // Takes the events screen's list and waits until its two body items have loaded.
        val l = show(EventsFragment.create()).eventsList
        await { l.bodyItemsCount == 2 }
        // The same consumer serves as both b and c for case 1 and records the event of each
        // instance it receives.
        MNConsumer<EventInstanceData> { s += it.event }.let { run(l, it, 1, it) }
        // Case 2 runs on event instance 70 with more-menu results 3 and 8. Afterwards an activity
        // is expected to have started with the title extra "Lathe live".
        listOf(3, 8).forEach { run(EventCard(PostData()), l, 2, EventInstanceData(70), create(it)) }
        assertEquals(listOf(false, "T", 70L, 71L, "Lathe live", "Lathe live"), s + l.events.map { it.name } + shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        // Uses a recurring card with a null instance and result 7; the await needs the list back
        // at two body items.
        run(EventCard(PostData().apply { isRecurring = true }), l, 2, null, create(7))
        await { l.bodyItemsCount == 2 }
    }

    @Test
    fun meetsAndSignsOut() {
        val b = LiveBroadcast(3)
        var ok = false
        // Case 3 should store meeting m and attendees [a] on the broadcast and call the consumer,
        // which sets ok.
        run(b, MNConsumer<Void?> { ok = true }, 3, ChimeMeetingData("m"), listOf("a"))
        // Menu action 19 opens the account management screen. Clicking its second body child
        // should sign out, which is awaited through the stub's signed-in list and the action
        // button returning to IDLE.
        app.menu.actions.NavigationMenuAction(19).run()
        val u = (FragmentNavigator.currentFragmentNonDialog as ExternalAccountManagementFragment).run { body.getChildAt(1).performClick(); model.actionButtonModel }
        await { ApiServer.signedInUsers().isEmpty() && u.state == ButtonModel.State.IDLE }
        val st = InternalMembershipStatus()
        // There are two profile questions, 5 and 6, and an answer only for 5, so answered is
        // expected true and then false.
        val data = InternalMembershipStatusData(bundle = BundleThinData(profileQuestions = listOf(ProfileQuestion(id = 5), ProfileQuestion(id = 6))))
        // The action keeps ok true only if case 6 had already stored data on the status object
        // when the action ran.
        run(data, st, 6, MNAction { ok = ok && st.data === data }, RequestAccessAnswerListData(listOf(Answer(5))))
        assertEquals(listOf(true, "m", listOf("a"), true, false), listOf(ok, b.meeting!!.meetingId, b.attendees) + data.bundle.profileQuestions.map { it.answered })
    }

    @Test
    fun uploadsAndFails() {
        val n = InternalNonpaidPlanBuyFragmentModel()
        // The draft is registered under d, and the picker finds it through its draft_repo_key
        // argument.
        val d = BaseDraft().also { DraftRepository.drafts["d"] = it }
        val p = show(GifPickerPopup().apply { arguments = bundleOf("draft_repo_key" to "d") })
        val m = GifPickerItemModel(originalUrl = "u")
        // Case 5 gets a GIF item whose originalUrl is u. The await waits for the draft's asset,
        // and the stub is expected to hold exactly one asset with url u.
        run(p, m, 5, GifPickerItemComponent(m))
        await { d.asset != null }
        // Case 9 with an ordinary error shows its message C as a dialog.
        run(show(MBFragment()), n, 9, MNAction {}, CommandError(0, "C"))
        assertEquals(listOf("u", "C"), listOf(ApiServer.items("assets").single()["url"].asString, dialogMessage()))
        // With code 410, case 9 is instead expected to open the plan screen, titled "Choose a
        // plan".
        run(show(MBFragment()), n, 9, MNAction {}, CommandError(410, ""))
        await { title() == "Choose a plan" }
    }
}

class SwitchSupplierTest : AppTest.Started() {
    /**
     * Builds SwitchSupplier for the target and id and invokes it for the supplied value.
     */
    private fun get(target: Any, id: Int) = SwitchSupplier(target, id)()

    /**
     * The expected string has 1 only at the sixth id, 10, and 0 at every other id.
     */
    @Test
    fun bindsEachComponent() = assertEquals("000001000000000", listOf(2, 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 28, 99).joinToString("") { "${bindCase(it, ::SwitchSupplier)}" })

    @Test
    fun readsState() {
        // Named arguments for runOnScreen. Ids 0, 22, 23 and 25 are expected to supply the type 3,
        // the live broadcast twice and the analytics context.
        val a = arrayOf("type" to 3, "live_broadcast" to LiveBroadcast(), "analytics_context" to AnalyticsContext())
        // Builds each id's default target and creates its view when it is a BaseComponent, so
        // view-backed values exist before the supplier reads them.
        fun made(id: Int) = get(target(id, ::SwitchSupplier).also { (it as? BaseComponent<*, *>)?.createView(FrameLayout(activity)) }, id)
        // For case 27, the peer metadata is read in the order description, url, icon, name, which
        // turns the config S, u, T, i into "TuiS".
        assertEquals(listOf(3, a[1].second, a[1].second, a[2].second, 0, 24, true, """{"action":"data","walletAddress":"data"}""", "wc:", "TuiS"),
            listOf(0, 22, 23, 25).map { runOnScreen(it, ::SwitchSupplier, *a) } +
                listOf(made(1), (made(5) as ViewComponent).wrappedView.minimumWidth, made(6) is LayoutInflater, (made(20) as WalletMessage).toJsonString(), made(24)) +
                (get(WalletConnectConfig("S", "u", "T", "i"), 27) as Session.PeerMeta).run { "$description$url$icon$name" })
        // Each strategy whose name contains QUESTIONS_ is expected to map through case 26 to the
        // ViewScreenEvent at the same position, and null to map to null.
        assertEquals(ViewScreenEvent.entries + null, (ExternalOnboardingStrategy.entries.filter { "QUESTIONS_" in it.name } + null)
            .map { (get(ExternalScreeningQuestionsFragmentModel(it), 26) as ViewScreenAnalyticsEventModel?)?.event })
    }

    @Test
    fun runsCommands() {
        // Shown first so the assertion can see case 7 close it; case 7 with the command below is
        // also expected to open the privacy popup, titled "Privacy terms".
        LoadingDialog.showDark()
        get(object : NavigationCommand() {
            override val requiresUiThread = true
            override fun createFragment() = StrictPrivacyPopup()
        }, 7)
        val event = UserActivityEvent(MBApplication.scope)
        var heard: Any? = null
        // The collector launches first, and idle lets it subscribe before case 17 posts, so it can
        // catch that same event instance.
        MBApplication.scope.launch { heard = MBApplication.eventBus.events.first { it === event } }
        idle()
        get(event, 17)
        get(NotificationData(7, "s:3"), 21)
        // Waits for the bus to deliver the event and for case 21 to mark the stub notification
        // read. Case 21 is also expected to start a chooser whose inner intent carries the data
        // s:3.
        await { heard != null && ApiServer.items("notifications").single()["read"].asBoolean }
        assertEquals(listOf(null, "Privacy terms", "s:3"),
            listOf(LoadingDialog.current(), title(), shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString))
    }
}
