/*
 * Calls ActionDispatcher, built from a receiver, an argument and a kind number and then invoked,
 * over many kinds, and checks the outcome. The areas covered are chat state, drawer and tab
 * navigation, live gallery and speaker rows, support, presence, feature and wallet callbacks,
 * onboarding steps, and web page hooks. The run helper returns the dispatcher's result after
 * idling the main looper. opened takes the next activity started by the app.
 */
package app.dispatch3

import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.features.FeatureSelectionEvent
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.spaces.features.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.chat.*
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.json.webui.*
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.content.posts.global.components.FeatureSelectionModel
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.drawer.pages.*
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.PAID_SIGN_UP
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragmentModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.webui.*
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment
import io.intercom.android.sdk.blocks.ConversationRatingCard
import org.junit.Assert.assertEquals
import org.junit.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ActionDispatcherTest : AppTest.Started() {
    private fun run(receiver: Any?, argument: Any?, kind: Int) = ActionDispatcher(receiver, argument, kind)().also { idle() }

    private fun <T : MBFragment> show(fragment: T) = fragment.also { it.show(); idle() }

    /**
     * Robolectric removes the intent it returns, so each call sees the next launch.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity

    @Test
    fun chatEventsReachTheConversation() {
        // Waits for both stub conversations to load before dispatching to the first.
        await { Conversations.getCount() == 2 }
        val chat = Conversations.getList()[0]
        // Kind 0 records who is typing.
        run(chat, TypingEventData("Ben Ortiz"), 0)
        assertEquals("Ben Ortiz", chat.typingUserName)
        ActionDispatcher(ChatMessageReplyData("On my way"), chat)()
        run(chat, ChatMessagePayload(message = ChatMessageData(text = "See you")), 3)
        // Kind 3 with a new message sets the last message text and raises the unread count to 4.
        assertEquals(listOf("See you", 4), listOf(chat.lastMessage, chat.unreadCount))
        ActionDispatcher(chat, ChatRemovedData(40), 2)() // no idling: a late load of the chat tab can't land in between
        // Removing conversation 40 leaves only 41 in the published list.
        assertEquals(listOf(41L), Conversations.updates.value.map { it.id })
    }

    @Test
    fun drawerOpensScreensAndLinks() {
        val drawer = show(NavigationDrawerFragment()).viewModel
        // Kind 5 launches an activity with the custom link as its data.
        run(drawer, CustomLinkData("https://syrino.test/a"), 5)
        assertEquals("https://syrino.test/a", opened().dataString)
        // Kind 7 with a ShowCustomLink side effect launches the second link.
        run(SideEffect.ShowCustomLink("https://syrino.test/b", app.callback.ModelCallback(drawer, 22)), drawer, 7)
        assertEquals(listOf("https://syrino.test/b"), listOf(opened().dataString))
        // Traced: the collection goes through the Long-kind form with 7L. Discovery, Event, Feed
        // and MemberList then use kinds 6, 8, 9 and 10, and each is awaited by its title.
        listOf(FlexSpaceCollection() to "New space", Discovery(10) to "Discover", Event(10) to "Events", Feed(20) to "Woodworking 101", MemberList(10) to "Members")
            .forEachIndexed { i, (place, title) ->
            if (i == 0) ActionDispatcher(drawer, place as FlexSpaceCollection, 7L)() else run(drawer, place, listOf(6, 8, 9, 10)[i - 1])
            await(title) { TestApp.title() == title }
        }
    }

    @Test
    fun tabsShowScreens() {
        val tab = MainContainerFragment().also { FragmentNavigator.showFragment(it) }
        val placeholder = PlaceholderFragment().also(tab::showFragment)
        // Kind 13 takes the placeholder out of the tab.
        run(tab, placeholder, 13)
        // Kinds 11 and 12 return the shown fragment, which is cast here to read its title.
        val events = run("upcoming", tab, 11) as MBFragment
        assertEquals(listOf("Events", false), listOf(events.titleView.text.toString(), placeholder.isAdded))
        assertEquals("Members", (run(SpaceMembersFragment.MemberListType.ALL, tab, 12) as MBFragment).titleView.text.toString())
    }

    @Test
    fun liveSpacesAndWidgets() {
        val gallery = GlobalLiveGalleryComponent()
        val changes = mutableListOf<String>()
        gallery.componentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records removals and changes by start index to check the gallery's adapter updates.
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "-$start" }
            override fun onItemRangeChanged(start: Int, count: Int) { changes += "~$start" }
        })
        Network.current().onlineLiveSpaces.dynamicAdd(LiveSpace(60))
        // Kind 15 with index 1 removes row 1 and refreshes row 0.
        run(gallery, 1, 15)
        assertEquals(listOf("-1", "~0"), changes)

        val live = show(LiveBroadcastFragment.create(com.syrino.android.features.live.data.ChimeMeetingData("m-1")))
        live.speakerAdapter = LiveSpeakerAdapter().apply { updateLocalSpeaker() }
        // Kind 19 adds the attendee to the speaker rows.
        run(live, AttendeeInfo("Ann Lee", "1"), 19)
        assertEquals(listOf("Ann Lee •"), live.speakerAdapter!!.rows)

        // Read before kind 14 runs, so only its own presentations count.
        val presented = SupportMessenger.timesPresented
        run(ConversationRatingCard(), activity, 14)
        val presence = mutableListOf<PresenceData>()
        run(MNConsumer(presence::add), PresenceData(2, true), 16)
        val features = mutableListOf<String>()
        run(FeatureSelectionModel { features += it }, FeatureSelectionEvent("poll"), 99)
        // Each of kinds 14, 16 and 99 must act once: one presentation, one presence update and one
        // selected feature.
        assertEquals(listOf(1, 1, "poll"), listOf(SupportMessenger.timesPresented - presented, presence.size, features.single()))

        val wallets = WalletsListComposite()
        // Kind 17 stores the wallet on the stub server and frees the add button.
        run(wallets, CreateWalletBody("0xabc"), 17)
        await("wallet added") { wallets.addWalletButton.model.state == ButtonModel.State.IDLE }
        assertEquals("0xabc", ApiServer.items("wallets").single()["address"].asString)
        // Kind 22 with a failure shows the connection error as a toast.
        run(WalletConnectConnector("pay", "0xabc"), IllegalStateException(), 22)
        assertEquals("The wallet connection failed", toast())
    }

    @Test
    fun onboardingSteps() {
        ExternalOnboarding.navigator.beginStrategy(PAID_SIGN_UP)
        val photo = ExternalProfilePhotoFragmentModel()
        val button = ButtonModel().apply { markBusy() }
        // Kind 20 with a busy button moves paid sign-up to Payment.
        run(photo, button, 20)
        assertEquals(listOf("Payment"), listOf(TestApp.title()))
        // Kind 21 launches a camera capture intent.
        run(photo, StackedAvatarModel(), 21)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, opened().action)

        InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
        val plan = InternalPlanSelectionFragmentModel(FragmentNavigator.subscriptionHandler)
        // Kind 23 runs for three invite states in order. The title stays Payment and the rejection
        // shows a dialog.
        listOf("pending", "approved", "rejected").forEach { run(InviteRequestUpdateData(it), plan, 23) }
        assertEquals(listOf("Payment", "Your request to join was declined."), listOf(TestApp.title(), dialogMessage()))
    }

    @Test
    fun webPagesDriveTheirScreen() {
        val hooks = WebJSHooks(show(WebFragment.create(WebUiPayload("https://web.syrino.test", WebUiContext("/networks/10"), WebUiContext("/networks/10")))))
        val title = hooks.webInterface.primaryTitle.model
        // Kind 24 fills the left title gutter from the attribution.
        run(hooks, JSHeaderAttributionData("Makers", "Ann Lee", null, "#336699"), 24)
        val gutter = title.getLeftItem("ID:Left_Title") as RichGutterModel
        assertEquals(listOf("Makers", "Ann Lee", ""), listOf(gutter.superTitle.get(hooks.webInterface), gutter.title.get(hooks.webInterface), gutter.avatarUrl))
        // Kind 25 adds a header button, and running its action calls the page hook
        // header_text_button.
        run(hooks, JSHeaderButtonData("Save"), 25)
        title.primaryRightAction!!.run()
        assertEquals(listOf("Save"), listOf(title.primaryRightText))
        assertEquals("window.syrinoHooks && window.syrinoHooks('header_text_button')", shadowOf(hooks.webInterface.webView).lastEvaluatedJavascript)

        // Kind 27 shows a menu, and choosing item 0 calls the hook menu_item_0.
        run(JSMultiItemMenuData("Share", listOf("Copy link")), hooks, 27)
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        assertEquals("window.syrinoHooks && window.syrinoHooks('menu_item_0')", shadowOf(hooks.webInterface.webView).lastEvaluatedJavascript)
        // Kind 28 shows the confirm text as a dialog message.
        run(JSConfirmDialogData("Leave?", "Your changes are lost."), hooks, 28)
        assertEquals("Your changes are lost.", dialogMessage())

        // Kind 26 closes the web screen.
        run(JSReturnToAppData(), hooks, 26)
        assertEquals(false, hooks.webInterface.isAdded)
    }
}
