package app.ui.clicks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.g_2
import androidx.media3.ui.j_2
import androidx.media3.ui.m_2
import androidx.media3.ui.t_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.PlainComponent
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.screens.AnnouncementFragment
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.screens.ErrorFragment.ResolutionAction
import com.syrino.android.ui.fragments.MBFragment
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClickActionHandlerTest {
    private val activity = TestApp.start()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)
    private val got = mutableListOf<Any?>()

    private fun click(target: Any, id: Int, view: View? = null) {
        ClickActionHandler(target, id).onClick(view)
        TestApp.idle()
    }

    private fun <C : BaseComponent<*, *>> shown(component: C) = component.also { content.addView(it.createView(content)) }

    private fun opened() = shadowOf(activity).nextStartedActivity.let { (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).dataString }

    private fun screen() = FragmentNavigator.currentFragmentNonDialog as MBFragment

    @Test
    fun componentsHandTheirTapOn() {
        val card = ActionCardModel("Join", onClick = MNAction { got += "card" })
        shown(ActionCardComponent(card)).rootView.performClick()
        card.isEnabled = false
        click(ActionCardComponent(card), 0)
        shown(ChatAttributionComponent(ChatAttributionModel(MemberData(2, "Ben"), MNConsumer { got += it }))).rootView.performClick()
        shown(HashtagListItemComponent(HashtagListItemModel("news", MNConsumer { got += it }))).rootView.performClick()
        click(PlainComponent().apply { clickListener = MNConsumer { got += "component" } }, 19)
        assertEquals(listOf("card", 2L, "#news", "component"), got)
        shown(ChatLinkComponent(ChatLinkComponent.Model(ChatLinkComponent.Message("https://syrino.test/a")))).rootView.performClick()
        assertEquals("https://syrino.test/a", opened())
    }

    @Test
    fun thePlayersControlsChangeItsTracksAndViews() {
        val controls = PlayerControlView(activity).also(content::addView)
        controls.j0 = ExoPlayer.Builder(activity).build().apply {
            trackSelectionParameters = trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        }
        controls.fullScreenButton.performClick()
        assertEquals("Exit full screen", controls.fullScreenButton.text)
        controls.d(controls.h, controls.z)
        click(controls.i as g_2, 5)
        assertFalse(controls.j0.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO))
        assertFalse(controls.k.isShowing)
        controls.d(controls.h, controls.z)
        click(m_2(controls), 7)
        assertEquals(-3, controls.j0.trackSelectionParameters.ignoredTextSelectionFlags)
        assertFalse(controls.k.isShowing)
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controls.f }.also(content::addView)
        TestApp.idle()
        listOf(controls.g, controls.i).forEachIndexed { position, list ->
            rows.getChildAt(position).performClick()
            assertTrue(controls.settingsView.adapter === list && controls.k.isShowing)
        }
        click(j_2(View(activity), controls), 6)
        assertFalse(controls.k.isShowing)
    }

    @Test
    fun theOverflowButtonsShowAndHideTheMoreControls() {
        val controls = PlayerControlView(activity).also(content::addView)
        val overflow = controls.overflowManager
        controls.visibility = View.GONE
        controls.findViewById<View>(androidx.media3.ui.R.id.exo_overflow_show).performClick()
        TestApp.idle()
        assertTrue(controls.isShown && overflow.overflow.isShown)
        click(overflow, 8, controls.findViewById(androidx.media3.ui.R.id.exo_overflow_hide))
        assertFalse(overflow.overflow.isShown)
    }

    @Test
    fun signInDialogsClose() {
        val web = WebDialog(activity).apply { show() }
        click(web, 9)
        val auth = DeviceAuthDialog().also { it.show(activity.supportFragmentManager, null); TestApp.idle() }
        click(auth, 10)
        val tip = ToolTipPopup("Sign in with Facebook", content).apply { show() }
        click(tip, 11)
        assertFalse(web.isShowing || auth.isAdded || tip.popupWindow.isShowing)
    }

    @Test
    fun theDatePickerTogglesBetweenCalendarAndTextInput() {
        val picker = MaterialDatePicker<Long>().also { it.show(activity.supportFragmentManager, null); TestApp.idle() }
        picker.y.performClick()
        assertEquals("Text input" to "Switch to calendar", picker.mode.text to picker.y.contentDescription)
        assertFalse(picker.A.isEnabled)
        picker.select(1774000000000)
        click(picker, 12)
        assertEquals("Calendar" to "Switch to text input", picker.mode.text to picker.y.contentDescription)
        assertTrue(picker.A.isEnabled)
    }

    @Test
    fun followsTheLinks() {
        click("https://syrino.test/more", 13)
        assertEquals("https://syrino.test/more", opened())
        click(SuggestionData("Say hello", "https://syrino.test/hello"), 14)
        assertEquals("https://syrino.test/hello", opened())
        click(SearchResultAppLinkComponent(SearchResultAppLinkComponent.Model(SearchResultAppLinkComponent.AppLinkData("Help", "https://syrino.test/help"))), 23)
        assertEquals("https://syrino.test/help", opened())
    }

    private fun conversation(legacy: Boolean, goTo: String): BaseConversationDetailFragment {
        (if (legacy) LegacyBaseConversationDetailFragment() else BaseConversationDetailFragment())
            .apply { arguments = bundleOf(BaseConversationDetailFragment.CONVERSATION to Conversation(40, "Ben Ortiz", goToMessageData = goTo)) }.show()
        return (FragmentNavigator.currentFragmentNonDialog as BaseConversationDetailFragment).also { f -> TestApp.await("messages") { f.messageList.childCount > 0 } }
    }

    @Test
    fun theConversationBadgeLoadsOrScrollsToTheNewMessages() {
        var sent = false
        Api.call(null, "POST", "/conversations/40/messages", mapOf("body" to "I'm in"), JsonObject::class.java, MNConsumer<JsonObject> { sent = true }, null)
        TestApp.await("sent") { sent }
        listOf(false to "", true to "", false to "2").forEach { (legacy, goTo) ->
            val chat = conversation(legacy, goTo)
            chat.floatingBadge.performClick()
            TestApp.idle()
            assertFalse(chat.floatingBadge.isShown)
            val last = (chat.messageList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            assertEquals(3, if (legacy || goTo.isNotEmpty()) chat.messageList.adapter!!.itemCount - 1 else last)
        }
    }

    @Test
    fun resetTicksTheSpacesDefaultSort() {
        FeedQueryFragment().apply { arguments = bundleOf("space" to FlexSpace(20, feedFeature = com.syrino.android.app.models.spaces.features.api.FeedFeature(2))) }.show()
        val query = FragmentNavigator.currentFragmentNonDialog as FeedQueryFragment
        TestApp.await("sorts") { (query.body.getChildAt(1) as ViewGroup).childCount == 2 }
        query.sortCheckboxGroup.toggleIndex(0)
        query.body.getChildAt(0).performClick()
        assertEquals(listOf(false, true), query.sortCheckboxGroup.getAllCheckboxes().map { it.model.isChecked })
    }

    @Test
    fun thePostDetailShowsThePostsLatestState() {
        val post = PostData(301, "Welcome")
        PostDetailFragment.create(post).show()
        val detail = FragmentNavigator.currentFragmentNonDialog as PostDetailFragment
        TestApp.idle()
        post.reactions = listOf(EmojiReactionData("👍", count = 4))
        detail.floatingBadge.performClick()
        TestApp.idle()
        assertEquals("Welcome · 4 reactions", ((detail.body.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text)
        assertFalse(detail.floatingBadge.isShown)
    }

    @Test
    fun closesTheImage() {
        val image = ViewImageDialog().also { it.show() }
        click(image, 20)
        assertNull(FragmentNavigator.findFragment(ViewImageDialog::class.java))
    }

    @Test
    fun opensProfilesOfAuthorsAndMembers() {
        AnnouncementFragment.create(AnnouncementFragment.Announcement("Meetup on Friday", MemberData(3, "Cleo Park"))).show()
        TestApp.idle()
        ((screen().body.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        TestApp.await("author") { TestApp.bodyTexts().firstOrNull() == "Cleo Park" }
        listOf(29, -1).forEach {
            click(SearchResultMemberComponent(SearchResultMemberModel(MemberData(2, "Ben Ortiz"))), it)
            TestApp.await("member") { TestApp.bodyTexts().firstOrNull() == "Ben Ortiz" }
            FragmentNavigator.handleBackPressed()
        }
    }

    private fun error(action: ResolutionAction): ErrorFragment {
        ErrorFragment.create(MNString.fromString("Oops"), action).show()
        return FragmentNavigator.currentFragmentNonDialog as ErrorFragment
    }

    @Test
    fun theErrorScreenResolvesAsItsActionSays() {
        error(ResolutionAction.NONE).binding.actionButton.performClick()
        TestApp.idle()
        assertFalse(FragmentNavigator.currentFragmentNonDialog is ErrorFragment)
        val relaunch = error(ResolutionAction.RELAUNCH)
        relaunch.binding.spinner.visibility = View.VISIBLE
        click(relaunch, 22)
        assertTrue(relaunch.binding.actionButton.isClickable)
        relaunch.binding.spinner.visibility = View.GONE
        click(relaunch, 22)
        TestApp.await("relaunched") { FragmentNavigator.currentFragmentNonDialog !is ErrorFragment }
        click(error(ResolutionAction.FORCE_UPGRADE), 22)
        assertEquals("market://details?id=com.syrino.android", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(FragmentNavigator.currentFragmentNonDialog is ErrorFragment)
    }

    @Test
    fun searchResultsOpenTheirPostWithASpinner() {
        click(SearchResultArticleComponent(SearchResultArticleComponent.Model(PostData(301))), 24)
        TestApp.await("article") { TestApp.title() == "Post" && TestApp.bodyTexts() == listOf("Welcome to Makers Circle") }
        click(SearchResultCommentComponent(SearchResultCommentModel(CommentData(7, "Nice", 301))), 25)
        TestApp.await("comment") { screen().arguments?.getLong(ContentController.COMMENT_ID) == 7L }
        click(SearchResultEventComponent(SearchResultEventModel(Event(301, instanceIndex = 2))), 26)
        TestApp.await("event") { screen().arguments?.getInt(ContentController.INSTANCE_INDEX) == 2 }
        click(SearchResultCommentComponent(SearchResultCommentModel(CommentData(8, "Gone", 999))), 25)
        TestApp.await("error") { TestApp.dialogMessage() == "No posts 999" }
    }

    @Test
    fun opensTheEventPageAndTheSpace() {
        click(shown(SearchResultEventPageComponent(SearchResultEventPageComponent.Model(40, "Spring meetup"))), 27)
        TestApp.await("event") { TestApp.dialogMessage() == "going" }
        click(SearchResultFlexSpaceComponent(SearchResultFlexSpaceComponent.Model(FlexSpace(20))), 28)
        TestApp.await("space") { TestApp.title() == "Woodworking 101" }
    }
}
