/*
 * Drives SwitchedAction, built from a target, an argument and a kind, through many kinds against a
 * started app, and checks each effect on screens, models, broadcasts, the server stub and the
 * shared action counter. Targets and arguments may be null, as the first kind 2 run shows. Each
 * run is followed by idle, and screens come up through the show override before being used as
 * targets.
 */
package app.actions4

import android.content.*
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.containers.BooleanCallback
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.models.*
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSet
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.live.components.*
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.FORGOT_PASSWORD
import com.syrino.android.features.onboarding.external.screens.user.questions.*
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.*
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SwitchedActionTest : AppTest.Started() {
    private var ran = 0
    /**
     * Counts calls across a test; several assertions read its running total.
     */
    private val action = MNAction { ran++ }

    private fun run(target: Any?, argument: Any?, kind: Int) = SwitchedAction(target, argument, kind).run().also { idle() }
    override fun <T : androidx.fragment.app.Fragment> show(screen: T) = screen.also { FragmentNavigator.showFragment(it); idle() }

    @Test
    fun fetchesTheChecklistAndSearches() {
        // Kind 0 with the network and the main fragment loads the two-item welcome checklist.
        run(Network.current(), activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG), 0)
        await { Network.current().welcomeChecklist.items.size == 2 }
        val search = SearchFragmentModel(Space, GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl()))
        // A term fills both the results and the badge list; a blank term must clear both.
        run(SearchBarModel("welcome"), search, 1)
        await { SearchResults.items.toList() == listOf("Welcome to Makers Circle") }
        assertEquals(listOf("welcome"), search.filterAndSortBadgeListModel.badges)
        run(SearchBarModel(" "), search, 1)
        assertEquals(listOf(emptyList<String>(), emptyList()), listOf(SearchResults.items.toList(), search.filterAndSortBadgeListModel.badges))
    }

    @Test
    fun conversationsContainersAndContacts() {
        await { Conversations.getCount() > 0 }
        // Kind 2 with a null argument runs before the list screen exists; both conversations still
        // show once it opens.
        run(Conversation(40), null, 2)
        show(ConversationListFragment())
        await { bodyTexts() == listOf("Ben Ortiz", "Makers chat") }
        // With the action as argument, kind 2 leaves only the other conversation listed.
        run(Conversation(40), action, 2)
        assertEquals(listOf("Makers chat"), bodyTexts())
        val container = show(MainContainerFragment())
        val atRoot = mutableListOf<Boolean>()
        // Kind 4 reports whether the container is at its root: true at first, false after a screen
        // is pushed; the trailing 1 is the counter from the earlier kind 2 run.
        run(container, BooleanCallback { atRoot += it }, 4)
        container.showFragment(SavedPostsFragment())
        run(container, BooleanCallback { atRoot += it }, 4)
        assertEquals(listOf(true, false, 1), atRoot + ran)
        val contacts = show(InviteContactsFragment()).apply { contactList = listOf(Contacts.Contact("Ann Lee", "555-0101"), Contacts.Contact("Ben Ortiz", "555-0199")) }
        // Kind 5 filters contacts by the term, here matching only the second phone number.
        run(contacts, SearchBarModel("0199"), 5)
        assertEquals(listOf("Ben Ortiz"), contacts.inviteContactsListAdapter.rows)
    }

    @Test
    fun realtimeEvents() {
        // Kind 3 toasts the new coursework title.
        run(CoursesPusherEventListener(MBApplication.scope), NewCourseworkEventData("Soldering 101"), 3)
        assertEquals("New coursework: Soldering 101", toast())
        val spaces = mutableListOf<Long>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { spaces += intent.getLongExtra("space_id", 0) }
        }, IntentFilter("event:data:feed_update"))
        // Kind 12 broadcasts a feed update for space 7 to the receiver registered above.
        run(UserActivityEvent(MBApplication.scope), FeedUpdateData(7), 12)
        assertEquals(listOf(7L), spaces)
    }

    @Test
    fun signsOutOrAcceptsThePrivacyTerms() {
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        val button = ButtonModel().apply { markBusy() }
        val popup = show(StrictPrivacyPopup()).apply { isSubmitting = true }
        // Kind 7 resets the button, ends the popup's submission, lets it navigate and closes the
        // full-screen container shown earlier.
        run(button, popup, 7)
        assertEquals(listOf(ButtonModel.State.IDLE, false, true, false), listOf(button.state, popup.isSubmitting, popup.canNavigate, FullScreenContainerDialog.isShowing()))
        button.markBusy()
        // Kind 6 from the delete-account screen ends on the welcome screen with the button idle.
        run(show(SettingsDeleteAccountFragment()), button, 6)
        await { button.state == ButtonModel.State.IDLE }
        assertEquals("Welcome to Syrino", title())
    }

    @Test
    fun rsvpsDeepLinksUploadsAndCountdowns() {
        val picked = mutableListOf<Int>()
        val rsvps = RsvpMembersList(RsvpMembersList.Card(70, 2)).apply { instanceChangeListener = MNConsumer { picked += it } }
        // Kind 8 loads the card's RSVP members.
        run(rsvps, action, 8)
        await { rsvps.members == listOf("Ben Ortiz") }
        val error = CommandError(404, "No such link")
        val results = mutableListOf<DeepLinkResult>()
        // Kind 9 wraps the error into a DeepLinkResult for the consumer; kind 10 hands that result
        // to a plain Kotlin function, so both results keep the same original error.
        run(MNConsumer<DeepLinkResult> { results += it }, error, 9)
        run({ result: DeepLinkResult -> results += result }, results[0], 10)
        assertEquals(listOf(error, error), results.map { it.originalError })
        val composer = ComposerComponentModel()
        run(composer, action, 11)
        // After kinds 8 and 11 the counter is 2, the upload progress is 100 and the instance
        // listener got 2.
        assertEquals(listOf(2, 100, listOf(2)), listOf(ran, composer.uploadProgress, picked))
        val pending = AtomicInteger(2)
        // Three calls with a pending count of 2 raise the counter by 2, from 2 to 4.
        repeat(3) { run(pending, action, 27) }
        assertEquals(4, ran)
    }

    @Test
    fun goesLive() {
        val dialog = ReadyToGoDialog()
        // Kind 13 shows the error message in a dialog; back closes it.
        run(dialog, CommandError(503, "The room is not ready"), 13)
        assertEquals("The room is not ready", dialogMessage())
        FragmentNavigator.handleBackPressed()
        // Kind 14 opens the live screen for the meeting id, with the camera label first in the
        // body.
        run(dialog, ChimeMeetingData("m-1"), 14)
        val live = FragmentNavigator.currentFragmentNonDialog as LiveBroadcastFragment
        assertEquals(listOf("Live room", "m-1", "Camera on"), listOf(title(), live.meetingId, bodyTexts()[0]))
        val loading = LiveBroadcastLoadingModel()
        // Kind 17 hides the loading model, marks the screen as broadcasting and toasts.
        run(loading, live, 17)
        assertEquals(listOf(true, true, "You are live"), listOf(loading.isGone, live.isBroadcasting, toast()))
        live.contentComposite.addComponent(com.syrino.android.ui.components.PlaceholderComponent())
        // A placeholder is added so kind 19 can be seen clearing the composite; the counter also
        // goes to 1.
        run(live, action, 19)
        assertEquals(listOf(0, 1), listOf(live.contentComposite.children.size, ran))
        // Kind 18 with a URL string starts an activity for that URL and removes the live screen.
        run(live, "https://syrino.test/replay", 18)
        assertEquals("https://syrino.test/replay", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(live.isAdded)
    }

    @Test
    fun searchesAndInvitesSpeakers() {
        val participants = show(LiveSpaceParticipantsFragment()).apply { liveSpace.participantPresence.participants += listOf("Ann Lee", "Ben Ortiz") }
        // Kind 21 filters participants by the term; the lowercase term still matches the
        // capitalised name, and only that one is shown.
        run(participants, SearchBarModel("ann"), 21)
        assertEquals(listOf("Ann Lee"), participants.liveSpace.participantPresence.shown)
        val invite = show(InviteSpeakerFragment.create(LiveBroadcast(80)))
        // Kind 15 searches attendees for the invite list.
        run(invite, SearchBarModel("cleo"), 15)
        await { (invite.recyclerAdapter as LiveSelectableAttendeesAdapter).rows == listOf("Cleo Park") }
        invite.selectedMembersModel().memberList += listOf(User(2), User(3))
        val gutter = ButtonGutterModel().apply { markBusy() }
        // With two members selected, kind 16 frees the gutter, toasts the count and moves to the
        // participants screen.
        run(gutter, invite, 16)
        assertEquals(listOf(false, "2 speakers invited", "Participants"), listOf(gutter.isBusy, toast(), title()))
    }

    @Test
    fun onboardingGoesForward() {
        listOf(22 to ExternalPaidScreeningQuestionsFragmentModel(), 23 to ExternalPrivateScreeningQuestionsFragmentModel(activity, 10), 24 to ExternalWalletConfirmationModel()).forEach { (kind, model) ->
            ExternalOnboarding.navigator.beginStrategy(FORGOT_PASSWORD)
            // With the forgot-password strategy restarted each pass, kinds 22, 23 and 24 must each
            // reach the check-email screen.
            run(action, model, kind)
            assertEquals("Check your email", title())
        }
        InternalOnboarding.navigator.beginStrategy(LAUNCH_INTERNAL_ONBOARDING)
        // Kind 99 on the internal onboarding reaches the payment screen; the counter reads 4 after
        // the four runs.
        run(action, InternalScreeningQuestionsFragmentModel(), 99)
        assertEquals(listOf("Payment", 4), listOf(title(), ran))
    }

    @Test
    fun completesThePromptAndExportsTheEvent() {
        val card = SmallIndividualPromptCard(ProfilePromptSet(activity), "Add a photo").apply { alpha = 0.3f }
        val complete = SmallCompletePromptView(activity)
        // Kind 25 restores the card's alpha to 1 and writes the done text with the prompt's title.
        run(card, complete, 25)
        assertEquals(listOf(1f, "Done: Add a photo"), listOf(card.alpha, complete.text.toString()))
        // Kind 26 exports event 70: once the loading dialog closes, an activity is started with
        // the event's calendar file URL.
        run(activity, Event(70), 26)
        await { LoadingDialog.current() == null }
        assertEquals("https://calendar.syrino.test/events/70.ics", shadowOf(activity).nextStartedActivity.dataString)
    }
}
