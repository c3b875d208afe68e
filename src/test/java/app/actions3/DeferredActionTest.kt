/*
 * Drives DeferredAction, built from a target, a payload and a kind, through many kinds against a
 * started app, and checks each kind's effect on screens, models, the server stub, broadcasts and
 * the shared action counter. Each test shows the screens it needs through the show override, calls
 * run with the objects a kind works on, then asserts on what is displayed or stored. Several kinds
 * get the counting action, so ran is read as a total over a whole test.
 */
package app.actions3

import android.content.*
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.*
import android.widget.*
import androidx.compose.runtime.mutableStateListOf
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.LegacyMainFragment
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.compose.components.avatar.stack.*
import com.syrino.android.ui.dialogs.*
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test

class DeferredActionTest : AppTest.Started() {
    private val garden = FlexSpace(7, "Garden")
    /**
     * Counts calls of action; tests read it as a running total over all their runs.
     */
    private var ran = 0
    private val action = MNAction { ran++ }

    /**
     * A fresh DeferredAction for each call, with idle() after the run and before any assertion.
     */
    private fun run(target: Any, payload: Any, kind: Int) = DeferredAction(target, payload, kind).run().also { idle() }
    /**
     * Shows the fragment through the navigator and idles before returning it, since callers read
     * its views straight away.
     */
    override fun <T : Fragment> show(screen: T) = screen.also { FragmentNavigator.showFragment(it); idle() }
    /**
     * Takes the text of a TextView; for a ViewGroup it recurses into the last child until it
     * reaches a TextView, and any other view type throws ClassCastException.
     */
    private fun text(row: View): String = (row as? TextView)?.text?.toString() ?: (row as ViewGroup).run { text(getChildAt(childCount - 1)) }
    /**
     * Reads only the child views the RecyclerView currently holds, in child order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { text(list.getChildAt(it)) }

    @Test
    fun flexSpaces() {
        val button = ButtonModel().apply { markBusy() }
        // Kind 0 with a busy button ends the session for the confirmation target: a toast, a
        // dialog naming the space, and the button GONE rather than IDLE.
        run(show(FlexSpaceFragment()).apply { confirmationTarget = garden }, button, 0)
        assertEquals("The session has ended", toast())
        assertEquals("You can come back to Garden at any time.", dialogMessage())
        assertEquals(GONE, button.state)
        // Kind 2 turns a join event into a toast naming the member and the space.
        run(FlexSpacePusherEventListener(garden, MBApplication.scope), UserJoinedSpaceEventData("Ben Ortiz"), 2)
        assertEquals("Ben Ortiz joined Garden", toast())
        // The loading dialog is opened first so kind 4 can be seen closing it, besides running the
        // action once and showing the expiry dialog.
        LoadingDialog.showDark()
        run(action, garden, 4)
        assertEquals(listOf(1, "Your subscription to Garden has expired."), listOf(ran, dialogMessage()))
        assertNull(LoadingDialog.current())
    }

    @Test
    fun loadsTheQuiz() {
        val quiz = show(QuizFragment())
        run(quiz, QuizViewModel(60), 1)
        // The button's return to IDLE marks the end of loading before the body texts are read.
        await { quiz.buttonComponent.model.state == IDLE }
        assertEquals(listOf("Start quiz", "Where is the first aid kit?", "Who may use the laser cutter?"), bodyTexts())
    }

    @Test
    fun estimatesTheVideoProgress() {
        val now = System.currentTimeMillis()
        val progress = ProgressBarModel()
        // Updated 60 s ago and due to finish 60 s from now, so 60 000 of 120 000 ms have passed
        // and kind 3 must set 50.
        run(progress, CommentComponent(CommentModel(Comment(updatedAt = now - 60_000, predictedCompletionTime = now + 60_000))), 3)
        assertEquals(50, progress.currentProgress)
    }

    @Test
    fun signsOut() {
        val button = ButtonModel().apply { markBusy() }
        // Kind 5 signs out from the activity; the busy button returns to IDLE and the welcome
        // screen is shown.
        run(activity, button, 5)
        await { button.state == IDLE }
        assertEquals(listOf("Welcome to Syrino"), listOf(title()))
    }

    @Test
    fun onboarding() {
        val footer = ExternalOnboardingFooterModel().apply { nextButton.markBusy() }
        ExternalOnboarding.navigator.beginStrategy(LAUNCH_MULTI_TENANT, R.string.network_name_title)
        // Kind 7 resets the footer's next button and moves to the category screen, whose first row
        // is the empty choice.
        run(footer, ExternalNetworkNameFragmentModel(), 7)
        assertEquals(IDLE, footer.nextButton.state)
        val categories = FragmentNavigator.currentFragmentNonDialog as ExternalNetworkCategoryFragment
        assertEquals(listOf("No category selected", "Education", "Business", "Hobbies"), rows(categories.body.getChildAt(0) as RecyclerView))

        val signIn = ExternalSignInFragmentModel()
        // Both a full address and an incomplete one lead to the reset-password screen, yet the
        // stored email stays the first address, so the incomplete one is not saved.
        listOf("cleo@syrino.test", "dan@").forEach {
            signIn.emailField.inputText = MNString.fromString(it)
            run(signIn, activity, 9)
            assertEquals(listOf("Reset password", "cleo@syrino.test"), listOf(title(), ExternalOnboarding.userCredentials.email))
        }

        ExternalOnboarding.userCredentials.email = "dan@syrino.test"
        // Kind 10 signs up with the stored email, runs the action and creates the user on the
        // server stub.
        run(ExternalSignUpFragmentModel(activity), action, 10)
        await { ran == 1 }
        assertTrue(ApiServer.items("users").any { it["email"].asString == "dan@syrino.test" })
    }

    @Test
    fun handsOnAndReplaces() {
        val list = mutableStateListOf(AvatarStackItem("Old"))
        // Kind 8 replaces the list's contents with the model's items and sets the second flag on
        // every one, including the item that had it false.
        run(list, AvatarStackModel(listOf(AvatarStackItem("Ann"), AvatarStackItem("Ben", true))), 8)
        assertEquals(listOf(AvatarStackItem("Ann", true), AvatarStackItem("Ben", true)), list)
        val got = mutableListOf<Any>()
        val live = LiveSpace(8)
        val owned = OwnableSpace(9)
        // Kinds 11 and 12 pass the payload to the consumer target, in call order.
        run(MNConsumer<LiveSpace> { got += it }, live, 11)
        run(MNConsumer<OwnableSpace> { got += it }, owned, 12)
        assertEquals(listOf(live, owned), got)
    }

    @Test
    fun updatesTheFeedAndBroadcasts() {
        val received = mutableListOf<Intent>()
        // The receiver is registered before the run so the broadcast from kind 13 is caught.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }, IntentFilter("event:data:feed_update"))
        val feed = BaseFeedImpl(7)
        run(feed, listOf("a2", "a1"), 13)
        // The first id of the list, a2, must become the feed's remote last-seen value.
        assertEquals("a2", feed.remoteLastSeen)
        assertEquals(7L, received.single().getLongExtra("space_id", 0))
    }

    @Test
    fun conversations() {
        val chat = show(LegacyBaseConversationDetailFragment.create(Conversation(40, "Ben Ortiz", isMuted = true)))
        // Kind 14 on a muted conversation's title component shows the muted toast.
        run(chat, chat.titleComponent, 14)
        await { toast() == "Conversation muted" }

        await { chat.adapter.itemCount == 3 }
        chat.adapter.rows += "See you"
        // After the adapter reaches three rows a fourth is added directly; the list must show all
        // four after kind 17 with an IntRef holding 5.
        run(chat, Ref.IntRef().apply { element = 5 }, 17)
        assertEquals(listOf("This is the start of your conversation with Ben Ortiz.", "Hi Ann!", "Are you at the workshop today?", "See you"),
            rows(chat.body.getChildAt(0) as RecyclerView))

        // Kind 15 opens the given conversation from the list screen.
        run(Conversation(41, "Makers chat"), show(ConversationListFragment()), 15)
        assertEquals("Makers chat", title())

        val pick = show(ConversationMemberFragment())
        // Kind 16 searches members by the bar's term; the body then holds an empty row and the one
        // match, and the avatar bar is gone.
        run(pick, SearchBarModel("cleo"), 16)
        await { bodyTexts() == listOf("", "Cleo Park") }
        assertTrue(pick.avatarBarComponent.model.isGone)
    }

    @Test
    fun themesTheFeedAndShowsItsEmptyState() {
        val feed = show(MemberFeedFragment.create()).apply { primarySpaceContext = SpaceContext(SpaceContext.Theme(Color.GREEN, TitleColorStyle.DEFAULT_DARK)) }
        // Kind 18 applies the space theme: white title text and a green header background.
        run(feed, action, 18)
        assertEquals(listOf(Color.WHITE, Color.GREEN), listOf(feed.titleView.currentTextColor, (feed.headerComponent.view!!.background as ColorDrawable).color))
        // Kind 19 shows a centered empty-state text in the feed's frame; the counter reads 2 after
        // both runs.
        run(feed, action, 19)
        val empty = (feed.feedComponent.view as FrameLayout).getChildAt(0) as TextView
        assertEquals(listOf("No posts yet", Gravity.CENTER, 2), listOf(empty.text, (empty.layoutParams as FrameLayout.LayoutParams).gravity, ran))
    }

    @Test
    fun searchesLocationsForTheNewTerm() {
        val search = show(SearchLocationFragment.create(false))
        // Kind 25 hands the bar's term to the location loader.
        run(search, SearchBarModel("Ber"), 25)
        assertEquals("Ber", search.locationLoader.searchTerm)
    }

    @Test
    fun posts() {
        val post = show(PostDetailFragment.create(301))
        val list = post.body.getChildAt(1) as RecyclerView
        await { rows(list) == listOf("Glad to be here!") && bodyTexts()[0] == "Welcome to Makers Circle" }
        assertFalse(post.commentPager.model.isLoading)
        val comment = CommentComponent(CommentModel(Comment()))
        // Kind 23 gives the comment model the post screen's touch handler.
        run(post.adapter, comment, 23)
        assertSame(post.touchHandler, comment.model.onActionBarClickHandler)
        // Kind 21 appends the comment to the shown list.
        run(post, Comment(text = "Nice!"), 21)
        assertEquals(listOf("Glad to be here!", "Nice!"), rows(list))

        // Each pass edits the title on the server stub, waits for it there, runs kind 20 or 28 and
        // waits for the screen to show it; only the kind 20 pass gets the action, so the counter
        // ends at 1.
        listOf(20 to action, 28 to Intent()).forEach { (kind, payload) ->
            Api.call<JsonObject>(null, "PATCH", "/posts/301", mapOf("title" to "Edited $kind"), JsonObject::class.java, null, null)
            await { ApiServer.items("posts")[0]["title"].asString == "Edited $kind" }
            run(post, payload, kind)
            await { bodyTexts()[0] == "Edited $kind" }
        }
        assertEquals(1, ran)

        // Kind 24 with a draft flagged true toasts that the video is still processing.
        run(ComposerComponentModel(ComposerComponentModel.DraftPost(true)), show(PostFragment()), 24)
        assertEquals("Your video is still processing", toast())
    }

    @Test
    fun dialogs() {
        val container = BaseContainerDialog().also { it.show() }
        // Kind 26 removes the container dialog and runs the action once.
        run(container, action, 26)
        assertEquals(listOf(false, 1), listOf(container.isAdded, ran))
        show(SavedPostsFragment())
        val dialog = MBDialog().also { it.show() }
        // Kind 27 ends on the saved-posts screen that was shown before the dialog and the settings
        // screen.
        run(dialog, show(SettingsNotificationsFragment()), 27)
        assertEquals(listOf("Saved posts"), listOf(title()))
    }

    @Test
    fun fetchesTheWelcomeChecklist() {
        val network = Network.current()
        // Kind 29 loads the network's welcome checklist; two items are expected.
        run(network, LegacyMainFragment(), 29)
        await { network.welcomeChecklist.items.size == 2 }
    }
}
