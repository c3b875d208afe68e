/*
 * Tests click handling, partly through ActionClickListener built from a target and an integer kind
 * and clicked on a plain FrameLayout, and partly through components clicked in their own views.
 * The checks cover opening posts, spaces and the profile editor, starting activities through
 * Navigation, closing a sheet, finishing help-center activities, clearing search text, clipboard
 * copies, text field icon delegates and switching networks. click idles the main looper after each
 * click, so navigation is done before it is checked.
 */
package app.search.ui

import android.content.ClipboardManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.*
import androidx.navigation.*
import app.ui.actions.DispatchAction
import app.ui.links.ExternalLinkAction
import com.google.android.material.sidesheet.a_2
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuComponent
import com.syrino.android.features.content.posts.PostFragment
import com.syrino.android.features.events.components.eventlistcard.EventListCardComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSet
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.invite.components.*
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.search.components.*
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.stubs.AnalyticsService
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class ActionClickListenerTest : AppTest.Started() {
    private val parent = FrameLayout(activity)
    /**
     * The parent view is what gets clicked, so the kind must act on the target without using a
     * specific view.
     */
    private fun click(target: Any, kind: Int) = ActionClickListener(target, kind).onClick(parent).also { idle() }
    private fun current() = FragmentNavigator.currentFragmentNonDialog

    @Test
    fun searchResultsAndTagsOpenTheirPostOrSpace() {
        for (result in listOf(SearchResultPollComponent(SearchResultPollComponent.Model(PostData(301))),
            SearchResultSimplePostComponent(SearchResultSimplePostComponent.Model(PostData(301))))) {
            // Both result types are expected to open the post. Going back afterwards lets the next
            // result start from the same screen.
            result.createView(parent).performClick()
            await("post") { current() is PostFragment }
            FragmentNavigator.handleBackPressed()
        }
        SearchResultSpacePageComponent(SearchResultSpacePageComponent.Model(PostData(spaceTag = TagData(20))), activity).createView(parent).performClick()
        await("space page") { (current() as? FlexSpaceFragment)?.body?.childCount ?: 0 > 3 }
        // A space page result is expected to open the space on tab 1, not tab 0.
        assertEquals(1, (current() as FlexSpaceFragment).tabLayoutComponent.model.selectedTabIndex)
        FragmentNavigator.handleBackPressed()
        // Kind 7 opens the space for the tag's id.
        click(Tag(20, "Woodworking 101"), 7)
        await("space") { current() is FlexSpaceFragment }
    }

    @Test
    fun navigationSheetsAndHelpCenterButtons() {
        // The controller has two activity destinations and is attached to the parent, so kind 3
        // can find it from the clicked view. Destination 2 starts the carousel activity.
        val nav = NavController(activity)
        nav.graph = nav.createGraph(startDestination = 1) {
            activity(1) { activityClass = MainActivity::class }
            activity(2) { activityClass = IntercomCarouselActivity::class }
        }
        Navigation.setViewNavController(parent, nav)
        // nextStartedActivity removes the intent it returns, so this call clears any earlier
        // launch before kind 3 is checked.
        shadowOf(activity).nextStartedActivity
        click(ActionOnlyNavDirections(2), 3)
        assertEquals(IntercomCarouselActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val sheet = a_2(activity).apply { setCancelable(false); show() }
        // Kind 4 is expected to leave the sheet open while it is not cancelable, and to close it
        // once it is.
        click(sheet, 4)
        assertTrue(sheet.isShowing)
        sheet.setCancelable(true)
        click(sheet, 4)
        assertFalse(sheet.isShowing)
        val carousel = Robolectric.buildActivity(IntercomCarouselActivity::class.java).create().get()
        // Kinds 9 and 10 are each expected to finish their help-center activity.
        click(carousel, 9)
        val search = Robolectric.buildActivity(IntercomArticleSearchActivity::class.java).create().get()
        click(search, 10)
        assertTrue(carousel.isFinishing && search.isFinishing)
        val field = EditText(activity).apply { setText("billing") }
        // Kind 11 empties the search field held by the binding.
        click(IntercomActivityArticleSearchBinding(field), 11)
        assertEquals("", field.text.toString())
    }

    @Test
    fun inviteCardAndClipboardField() {
        var invited: Any? = null
        val card = AmbassadorCardComponent(MNConsumer { invited = it })
        // The click is expected to pass the card itself to the consumer, log an event with network
        // id 10 and open the invite screen.
        card.createView(parent).performClick()
        assertSame(card, invited)
        assertEquals(10L, AnalyticsService.events.last().properties["network_id"])
        assertEquals("Invite members", title())
        var copied = false
        // One click must copy the URL to the clipboard, run the action and show the style's text
        // as a toast.
        ClipboardFieldComponent(ClipboardFieldComponent.Model("https://syrino.com/join", ClipboardFieldComponent.Style(MNString.fromString("Link copied")),
            MNAction { copied = true })).createView(parent).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertTrue(copied && clip.getItemAt(0).text == "https://syrino.com/join" && toast() == "Link copied")
    }

    @Test
    fun textFieldIconsClearRunAndTogglePasswords() {
        val icon = TextView(activity)
        val field = EditText(activity).apply { setText("secret") }
        // The clear delegate empties the field and hides its icon, giving "" and GONE.
        textinput.ClearTextIconDelegate(field, icon)
        icon.performClick()
        assertEquals("" to View.GONE, field.text.toString() to icon.visibility)
        var ran = false
        textinput.IconClickDelegate(icon) { ran = true }
        icon.performClick()
        assertTrue(ran)
        field.setText("secret")
        field.transformationMethod = PasswordTransformationMethod.getInstance()
        // The cursor is set to 3 so the toggle can be checked. Revealing removes the
        // transformation, sets the label to "Hide" and keeps the selection end at 3; a second
        // click masks the text again.
        field.setSelection(3)
        textinput.PasswordToggleIconDelegate(field, icon)
        icon.performClick()
        assertEquals(listOf(null, "Hide", 3), listOf(field.transformationMethod, icon.text, field.selectionEnd))
        icon.performClick()
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun cardsMenusAndNetworksDoTheirWork() {
        var ran = ""
        // The card click runs the menu action. Kind 16 on the toolbar menu adds nothing to ran,
        // and kind 40 runs the lambda, which gives "menu other".
        EventListCardComponent(EventListCardComponent.Model("Lathe night", MNAction { ran += "menu " })).createView(parent).performClick()
        click(ComposerToolbarOptionMenuComponent(ComposerToolbarOptionMenuComponent.Model()), 16)
        click({ ran += "other" }, 40)
        assertEquals("menu other", ran)
        val prompts = ProfilePromptSet(activity)
        // Clicking the large prompt is expected to replace it, at index 0, with the complete view.
        LargeIndividualPromptCard(prompts, "Add a bio").also(prompts::addView).performClick()
        assertTrue(prompts.getChildAt(0) is SmallCompletePromptView)
        val detail = WelcomeDetailComponent().apply { createView(parent) }
        // Kind 22 on one detail and kind 18 on a DispatchAction for another, opcode 29, must both
        // mark their model gone.
        click(detail, 22)
        val checklist = WelcomeDetailComponent().apply { createView(parent) }
        click(DispatchAction(checklist, 29), 18)
        assertTrue(detail.model.gone && checklist.model.gone)
        // Kind 23 on a small prompt card opens the profile editor.
        click(SmallIndividualPromptCard(prompts, "Add a photo"), 23)
        assertTrue(current() is ProfileEditFragment)
        // Kind 24 starts an activity whose data is the external URL.
        click(ExternalLinkAction("https://syrino.com/help"), 24)
        assertEquals("https://syrino.com/help", shadowOf(activity).nextStartedActivity.dataString)
        // Picking a network item is expected to switch the current network to "Boat Builders".
        ExternalNetworkListItemComponent(ExternalNetworkListItemComponent.Model("Boat Builders", "11")).createView(parent).performClick()
        await("network") { Network.current().name == "Boat Builders" }
    }
}
