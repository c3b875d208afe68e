/*
 * Tests DeferredBinder, which is built from a target and a case number and invoked to run or
 * return a binding. Apart from the per-case digit check, the tests cover launch-screen onboarding
 * steps and drawer pages that depend on a feature flag. They also cover extras passed through to a
 * view model, conversation member search and reload, and a support button that shows an unread
 * count.
 */
package app.binding2

import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.drawer.components.collections.*
import com.syrino.android.features.hashtags.models.*
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT
import com.syrino.android.stubs.SupportMessenger
import com.syrino.android.ui.components.*
import org.junit.Assert.assertEquals
import org.junit.Test

class DeferredBinderTest : AppTest.Started() {
    @Test
    fun bindsEachComponent() = assertEquals("111110111111110111111", ((0..3) + (6..8) + (10..16) + (23..28) + 99).joinToString("") { "${bindCase(it, ::DeferredBinder)}" })

    @Test
    fun goesOnFromLaunchScreens() {
        // The multi-tenant launch strategy has to be started first. After that, two runs of case 4
        // move from the account screen to the welcome screen, and case 5 opens network naming.
        ExternalOnboarding.navigator.beginStrategy(LAUNCH_MULTI_TENANT)
        assertEquals(listOf("Your account", "Welcome to Syrino", "Name your network"), listOf(4, 4, 5).map { runOnScreen(it, ::DeferredBinder); title() })
    }

    @Test
    fun makesPagesAndButtons() {
        // This call runs before any network has the mobile_home_nav flag, and it yields exactly
        // one drawer page.
        val pages = DeferredBinder(target(9, ::DeferredBinder), 9)() as List<*>
        Network.selected = Network(10, featureFlags = listOf("mobile_home_nav"))
        val space = OwnableSpace(20)
        val topic = NonOwnableSpace(5)
        // After network 10 with the flag is selected, the same case 9 call yields an empty list.
        // Case 18 hands the "space" extra to the hashtag view model, and case 21 returns the
        // "secondary_space" extra.
        assertEquals(listOf("NavigationDrawerFragment", listOf<Any>(), space, topic), listOf(pages.single()!!.javaClass.simpleName, DeferredBinder(target(9, ::DeferredBinder), 9)(),
            (runOnScreen(18, ::DeferredBinder, "space" to space) as HashtabModel.Factory).create(HashtabModel::class.java).space,
            runOnScreen(21, ::DeferredBinder, "secondary_space" to topic)))
    }

    @Test
    fun findsMembersAndReloads() {
        val list = show(ConversationListFragment())
        // The search term is set before case 19 runs, so the member search filters on it. The body
        // then shows a blank row followed by the single match.
        list.searchBar.model.searchTerm = "Ben"
        DeferredBinder(list, 19)()
        await { bodyTexts() == listOf("", "Ben Ortiz") }
        val detail = show(LegacyBaseConversationDetailFragment.create(Conversation(40)))
        await { detail.adapter.rows.size == 3 }
        // Removing a row makes the list short, so the wait after case 20 can only pass if case 20
        // reloads all three rows.
        detail.adapter.rows.removeAt(2)
        DeferredBinder(detail, 20)()
        await { detail.adapter.rows.size == 3 }
    }

    @Test
    fun showsUnreadSupportAndRunsOverflow() {
        // The unread count is set before the button's view is created, so the label carries "(2)".
        SupportMessenger.unreadConversationCount = 2
        val button = runOnScreen(22, ::DeferredBinder) as NavigationButtonComponent
        // The count is captured before the click, so the test checks that one more presentation
        // happened rather than an absolute number.
        val opened = SupportMessenger.timesPresented
        assertEquals("Contact support (2)", (button.createView(FrameLayout(activity)) as TextView).text)
        button.rootView.performClick()
        await { SupportMessenger.timesPresented > opened }
        // Case 17 on an overflow item returns the text produced by the item's lambda.
        assertEquals("More", DeferredBinder(FlexSpaceCollectionOverflowItem { "More" }, 17)())
    }
}
