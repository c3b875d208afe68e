/*
 * Exercises ClickActionHandler, which pairs a target with an integer tag and, on onClick, performs
 * the click behaviour that tag selects for the target. Tests call it directly through click, or
 * tap a component's created view, and then check callbacks, started intents, visible screens or
 * player and picker state. Intents are read back through Robolectric's queue of started
 * activities, and idle or await drain the main looper after each step.
 */
package app.ui.clicks

import android.content.Intent
import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.*
import androidx.recyclerview.widget.*
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.syrino.android.AppTest
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.FeedFeature
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Event
import com.syrino.android.features.chat.component.detail.*
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.components.*
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.*
import com.syrino.android.ui.screens.ErrorFragment.ResolutionAction.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ClickActionHandlerTest : AppTest.Started() {
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)
    private val got = mutableListOf<Any?>()

    /**
     * Passes a null view unless a test supplies one; idle then runs posted work before any
     * assertion.
     */
    private fun click(target: Any, id: Int, view: View? = null) = ClickActionHandler(target, id).onClick(view).also { idle() }

    private fun tap(component: BaseComponent<*, *>) = component.createView(content).performClick()

    /**
     * Uses the intent wrapped inside a chooser if there is one, otherwise the started intent
     * itself. The queue hands out the newest intent first, as the "dcba" check below shows.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }.dataString

    /**
     * Shows the fragment, drains the looper and returns it with its own type.
     */
    private fun <F : MBFragment> shown(fragment: F) = fragment.also { it.show(); idle() }

    @Test
    fun componentsHandTheirTapsOnAndLinksOpen() {
        val card = ActionCardModel("Join", onClick = MNAction { got += "card" })
        tap(ActionCardComponent(card))
        card.isEnabled = false
        // The card is disabled before this tap, so "card" must appear only once.
        tap(ActionCardComponent(card))
        tap(ChatAttributionComponent(ChatAttributionModel(MemberData(2), MNConsumer { got += it })))
        tap(HashtagListItemComponent(HashtagListItemModel("news", MNConsumer { got += it })))
        click(PlainComponent().apply { clickListener = MNConsumer { got += 19 } }, 19)
        tap(ChatLinkComponent(ChatLinkComponent.Model(ChatLinkComponent.Message("https://s.test/a"))))
        click("https://s.test/b", 13)
        click(SuggestionData("Hi", "https://s.test/c"), 14)
        click(SearchResultAppLinkComponent(SearchResultAppLinkComponent.Model(SearchResultAppLinkComponent.AppLinkData("", "https://s.test/d"))), 23)
        // The consumers deliver member id 2, the tag with a leading #, and 19. Links open in the
        // order a to d, and popping the newest first spells dcba.
        assertEquals(listOf("card", 2L, "#news", 19, "dcba"), got + List(4) { opened()!!.last() }.joinToString(""))
    }

    @Test
    fun playerControlsChangeTheTracksAndViews() {
        val controls = PlayerControlView(activity).also(content::addView)
        controls.j0 = ExoPlayer.Builder(activity).build()
        // Audio starts out disabled, so its absence from disabledTrackTypes afterwards shows that
        // one of the clicks below enabled it.
        controls.j0.trackSelectionParameters = controls.j0.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        controls.fullScreenButton.performClick()
        listOf(controls.i to 5, controls.h to 7).forEach { (list, id) -> controls.d(list, controls.z); click(list, id) }
        val params = controls.j0.trackSelectionParameters
        assertEquals(listOf("Exit full screen", "Auto", false, -3, false), listOf(controls.fullScreenButton.text, controls.f.b[1],
            C.TRACK_TYPE_AUDIO in params.disabledTrackTypes, params.ignoredTextSelectionFlags, controls.k.isShowing))
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controls.f }.also(content::addView)
        idle()
        listOf(controls.g, controls.i).forEachIndexed { row, list -> rows.getChildAt(row).performClick(); assertSame(list, controls.settingsView.adapter) }
        click(j_2(View(activity), controls), 6)
        // Even with the controls hidden, the overflow button makes them shown again with the
        // overflow open.
        controls.visibility = View.GONE
        controls.findViewById<View>(R.id.exo_overflow_show).performClick()
        idle()
        assertEquals(listOf(false, true, true), listOf(controls.k.isShowing, controls.isShown, controls.overflowManager.overflow.isShown))
        // Tag 8, given the hide button as its view, collapses the overflow.
        click(controls.overflowManager, 8, controls.findViewById(R.id.exo_overflow_hide))
        assertFalse(controls.overflowManager.overflow.isShown)
    }

    @Test
    fun signInDialogsCloseAndTheDatePickerSwitchesItsInput() {
        val web = WebDialog(activity).apply { show() }
        val auth = DeviceAuthDialog().also { it.show(activity.supportFragmentManager, null); idle() }
        val tip = ToolTipPopup("Sign in", content).apply { show() }
        // Tags 9 to 11 dismiss the web dialog, remove the device auth fragment and close the
        // tooltip popup.
        listOf(web to 9, auth to 10, tip to 11).forEach { (dialog, id) -> click(dialog, id) }
        assertFalse(web.isShowing || auth.isAdded || tip.popupWindow.isShowing)
        val picker = MaterialDatePicker<Long>().also { it.show(activity.supportFragmentManager, null); idle() }
        val state = { listOf(picker.mode.text, picker.y.contentDescription, picker.A.isEnabled) }
        // The first toggle switches the picker to text input, with the third state value false.
        picker.y.performClick()
        assertEquals(listOf("Text input", "Switch to calendar", false), state())
        picker.select(1774000000000)
        // With a date selected, tag 12 switches back to calendar, and the third state value
        // becomes true.
        click(picker, 12)
        assertEquals(listOf("Calendar", "Switch to text input", true), state())
    }

    @Test
    fun badgesLoadTheNewMessagesOrScrollAndShowTheFirstCommentAgain() {
        // The index counts the messages already sent; each pair picks the legacy or current chat
        // screen and the go-to message id.
        listOf(false to 0L, false to 2L, true to 0L).forEachIndexed { sent, (legacy, goTo) ->
            val chat = shown((if (legacy) LegacyBaseConversationDetailFragment() else BaseConversationDetailFragment())
                .apply { arguments = bundleOf("conversation" to Conversation(40, "Ben", goToMessageData = Conversation.GoToMessageData(goTo))) })
            // Each earlier pass posted one message to the stub conversation, so a new screen loads
            // 3 plus sent.
            await("messages") { chat.adapter.itemCount == 3 + sent }
            Api.call(null, "POST", "/conversations/40/messages", mapOf("text" to "New"), JsonObject::class.java, MNConsumer<JsonObject> { got += it }, null)
            await("sent") { got.size == sent + 1 }
            chat.floatingBadge.performClick()
            // On the first pass the badge hides without loading the new message, which leaves 3.
            // On later passes the new message is added, giving 4 + sent, that is 5 and then 6.
            await("badge") { !chat.floatingBadge.isShown && chat.adapter.itemCount == if (sent == 0) 3 else 4 + sent }
        }
        val post = shown(PostDetailFragment.create(301))
        await("comments") { post.adapter.itemCount == 1 }
        // The first comment is replaced in the adapter, so the row text read below shows whether
        // the badge click rebinds it.
        post.adapter.comments[0] = Comment(501, "Edited")
        post.floatingBadge.performClick()
        idle()
        val row = ((post.body.getChildAt(1) as ViewGroup).getChildAt(0) as FrameLayout).getChildAt(0) as TextView
        assertEquals("Edited" to false, row.text to post.floatingBadge.isShown)
    }

    @Test
    fun resetTicksTheDefaultSortAndTheImageCloses() {
        val query = shown(FeedQueryFragment().apply { arguments = bundleOf("space" to FlexSpace(20, feedFeature = FeedFeature(2))) })
        await("sorts") { (query.body.getChildAt(1) as ViewGroup).childCount == 2 }
        // Ticking the first sort and then pressing reset leaves only the second one ticked, and
        // the sort id becomes 2.
        query.sortCheckboxGroup.toggleIndex(0)
        query.body.getChildAt(0).performClick()
        assertEquals(listOf(false, true, 2L), query.sortCheckboxGroup.getAllCheckboxes().map { it.model.isChecked } + query.getFeedQuery().sortId)
        // Tag 20 dismisses the image dialog.
        click(ViewImageDialog().also { it.show() }, 20)
        assertNull(FragmentNavigator.findFragment(ViewImageDialog::class.java))
    }

    @Test
    fun opensTheProfilesOfAuthorsAndMembers() {
        val news = shown(AnnouncementFragment.create(AnnouncementFragment.Announcement("Meetup", MemberData(3, "Cleo Park"))))
        (news.body.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        await("author") { bodyTexts().firstOrNull() == "Cleo Park" }
        click(SearchResultMemberComponent(SearchResultMemberModel(MemberData(2))), 29)
        await("member") { bodyTexts().firstOrNull() == "Ben Ortiz" }
    }

    @Test
    fun theErrorScreenResolvesAsItsActionSays() {
        // Each call shows a new ErrorFragment with the given resolution action.
        val error = { action: ErrorFragment.ResolutionAction -> shown(ErrorFragment.create(MNString.fromString("Oops"), action)) }
        error(NONE).binding.actionButton.performClick()
        val relaunch = error(RELAUNCH)
        // While the spinner is visible a relaunch click does nothing and the button stays
        // clickable. Once the spinner is hidden, the click relaunches and the error screen goes
        // away.
        relaunch.binding.spinner.visibility = View.VISIBLE
        click(relaunch, 22)
        assertTrue(relaunch.binding.actionButton.isClickable)
        relaunch.binding.spinner.visibility = View.GONE
        click(relaunch, 22)
        await("relaunched") { FragmentNavigator.currentFragmentNonDialog !is ErrorFragment }
        // FORCE_UPGRADE opens the store listing for the app's package and also leaves the error
        // screen.
        click(error(FORCE_UPGRADE), 22)
        assertEquals("market://details?id=com.syrino.android", opened())
        assertFalse(FragmentNavigator.currentFragmentNonDialog is ErrorFragment)
    }

    @Test
    fun searchResultsOpenTheirContent() {
        // Reads the arguments of the current non-dialog screen, or null if it is not an
        // MBFragment.
        val args = { (FragmentNavigator.currentFragmentNonDialog as? MBFragment)?.arguments }
        click(SearchResultArticleComponent(SearchResultArticleComponent.Model(PostData(301))), 24)
        await("article") { title() == "Post" }
        click(SearchResultCommentComponent(SearchResultCommentModel(CommentData(7, "", 301))), 25)
        await("comment") { args()?.getLong(ContentController.COMMENT_ID) == 7L }
        click(SearchResultEventComponent(SearchResultEventModel(Event(301, instanceIndex = 2))), 26)
        await("event") { args()?.getInt(ContentController.INSTANCE_INDEX) == 2 }
        // A comment on unknown post 999 shows the stub's not-found message, and back press then
        // dismisses it.
        click(SearchResultCommentComponent(SearchResultCommentModel(CommentData(8, "", 999))), 25)
        await("error") { dialogMessage() == "No posts 999" }
        FragmentNavigator.handleBackPressed()
        // The event page component gets its view created before tag 27 acts on it; the dialog that
        // follows reads "going".
        click(SearchResultEventPageComponent(SearchResultEventPageComponent.Model(40, "")).also { it.createView(content) }, 27)
        await("event page") { dialogMessage() == "going" }
        click(SearchResultFlexSpaceComponent(SearchResultFlexSpaceComponent.Model(FlexSpace(20))), 28)
        await("space") { title() == "Woodworking 101" }
    }
}
