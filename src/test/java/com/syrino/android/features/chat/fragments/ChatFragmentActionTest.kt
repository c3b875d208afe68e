/*
 * Runs ChatFragmentAction for one integer id at a time, idling after each. It then checks where
 * navigation, dialogs, the keyboard, coachmarks, search results, server data, analytics and
 * billing ended up. Ids are grouped by outcome rather than by screen. Where only their combined
 * effect is asserted, several ids are checked together.
 */
package com.syrino.android.features.chat.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.JsonObject
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChatFragmentActionTest : AppTest.Started() {
    /**
     * Builds a fresh action for each id and idles, so its posted work has run before any check.
     */
    private fun run(id: Int) {
        ChatFragmentAction(id).run()
        idle()
    }

    private fun screen() = FragmentNavigator.currentFragment

    @Test
    fun goesBackOrStays() {
        // Each of these ids, run over a freshly shown SearchFragment, returns to the MainFragment.
        listOf(2, 6, 23, 24, 25, 26, 27, 28).forEach { SearchFragment.create(10).show(); run(it); assertTrue(screen() is MainFragment) }
        // One toast text is read, after the whole loop, not after each id.
        assertEquals("Your changes were saved", toast())
        // These ids, 99 included, leave the SearchFragment on top.
        listOf(0, 5, 7, 12, 15, 99).forEach { SearchFragment.create(10).show(); run(it); assertTrue(screen() is SearchFragment) }
        // Over the welcome checklist, 7 and 12 remove it and reveal the SearchFragment left by the
        // previous loop.
        listOf(7, 12).forEach { WelcomeChecklistFragment().show(); run(it); assertTrue(screen() is SearchFragment) }
    }

    @Test
    fun opensScreensAndDialogs() {
        run(9)
        assertTrue(screen() is NavigationDrawerFragment)
        // Running 11 twice yields a SearchFragment for space 10 and two back-stack entries.
        run(11)
        run(11)
        assertEquals(10L to 2, (screen() as SearchFragment).requireArguments().getLong("space_id") to activity.supportFragmentManager.backStackEntryCount)
        run(13)
        assertTrue(screen() is WelcomeChecklistCompleteDialog)
        FragmentNavigator.handleBackPressed()
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        // With a FullScreenContainerDialog already showing, 13 leaves that dialog on top instead
        // of opening the completion dialog.
        run(13)
        assertTrue(screen() is FullScreenContainerDialog)
        run(20)
        assertEquals("Your chats move to the new messenger once you authorize it.", dialogMessage())
        run(3)
        assertEquals("Membership status", title())
    }

    @Test
    fun keyboardHintsAndSearch() {
        // A focused EditText lets id 1 show the soft keyboard.
        shadowOf(activity).setCurrentFocus(EditText(activity))
        run(1)
        assertTrue(shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isSoftInputVisible)
        // Ids 4, 8 and 10 are only checked together, through the component flag and both
        // bottom-bar coachmarks.
        run(4)
        run(8)
        run(10)
        assertTrue(BaseCompositeComponent.isActive && CoachmarksModel.isCoachmarkShown("pref_bottom_bar_post_tab_pulse") && CoachmarksModel.isCoachmarkShown("pref_bottom_bar_profile_tab_pulse"))
        SearchResults.setSearchTermAndSpaceId("chairs", 10)
        SearchResults.items += "Chair plans"
        // Id 14 clears both the search term and the result items.
        run(14)
        assertEquals("" to 0, SearchResults.searchTerm to SearchResults.items.size)
    }

    @Test
    fun serverStoreAndAnalytics() {
        run(16)
        await("conversations") { Conversations.getCount() == 2 }
        // Id 17 records the invite-popup share event as the latest analytics event.
        run(17)
        assertEquals("shared from invite accepted popup", AnalyticsService.events.last().name)
        BillingService.opened.clear()
        run(18)
        run(19)
        // Ids 18 and 19 open purchases and then billing, leaving no loading dialog.
        assertEquals(listOf("purchases", "billing") to null, BillingService.opened to LoadingDialog.current())
        User.signedIn = User(1, isPastDueSubscriptionApple = true)
        // With the user flagged by isPastDueSubscriptionApple, 19 instead starts an activity for
        // an external subscriptions page.
        run(19)
        assertEquals("https://apps.apple.com/account/subscriptions", shadowOf(activity).nextStartedActivity.dataString)
        // Renames the user directly on the server, so only id 22's refresh can bring the new name
        // into User.current().
        Api.call<JsonObject>(null, "PATCH", "/users/1", mapOf("name" to "Ann Lee-Park"), JsonObject::class.java, null, null)
        await("renamed") { com.syrino.android.stubs.ApiServer.items("users")[0]["name"].asString == "Ann Lee-Park" }
        run(22)
        await("refreshed") { User.current().name == "Ann Lee-Park" }
    }
}
