/*
 * Runs CallbackDispatcher with single ids against a started app and checks each id's visible
 * effect: dialogs, screens, intents, toasts and analytics events. The run helper builds a fresh
 * dispatcher for every call and calls idle() after it, before any assertion.
 */
package app.actions

import android.provider.Settings
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.stubs.AnalyticsService
import com.syrino.android.ui.dialogs.*
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Shadows.shadowOf

class CallbackDispatcherTest : AppTest.Started() {
    private fun run(id: Int) {
        CallbackDispatcher(id).run()
        idle()
    }

    @Test
    fun closesTheFullScreenContainer() = listOf(0).forEach {
        // Id 0 must dismiss the full-screen container dialog shown here.
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        run(it)
        assertFalse(FullScreenContainerDialog.isShowing())
    }

    @Test
    fun opensTheCurrentUsersProfile() = listOf(2, 0).forEach {
        // Each pass expects this many "Add your" prompts: 2 before the location and custom field
        // are filled, then 0, because the first pass fills both and goes back.
        run(1)
        await("profile of Ann Lee") { title() == "Profile" && "Ann Lee" in bodyTexts() }
        // Inside count the lambda's it is each body text, while the outer it is the expected
        // number of matches.
        assertEquals(it, bodyTexts().count { "Add your" in it })
        User.current().update(mapOf("location" to "Oslo", "custom_fields" to mapOf("5" to "Wood")))
        await { User.current().location != null }
        FragmentNavigator.handleBackPressed()
    }

    private fun selectedEditorField(): String {
        val editor = FragmentNavigator.currentFragmentNonDialog as ProfileEditFragment
        return (0 until editor.body.childCount).map { editor.body.getChildAt(it) as android.widget.TextView }.single { it.isSelected }.text.toString()
    }

    @Test
    fun opensTheProfileEditorAtTheLocationOrTheCustomField() {
        // Id 4 must select the Location row of the editor and id 9 the custom field's row.
        run(4)
        assertEquals("Location", selectedEditorField())
        listOf(9).forEach {
            run(it)
            assertEquals("Industry", selectedEditorField())
        }
    }

    @Test
    fun goesBackInTheNavigatorOrTheMainActivity() = listOf(5, 23).forEach {
        // Id 99 runs first, then 5 or 23 must leave the main fragment as the current non-dialog
        // fragment.
        run(99)
        run(it)
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }

    @Test
    fun noOpIdsKeepTheScreen() = listOf(6, 15, 26).forEach {
        run(it)
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }

    @Test
    fun opensTheAppSettings() = listOf(16).forEach {
        // Id 16 must start an activity for the app-details settings screen.
        run(it)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
    }

    @Test
    fun closesTheLoadingDialogThenToastsTheCopy() {
        // Both 18 and 19 must close the dark loading dialog; only the copy toast after 19 is
        // checked.
        LoadingDialog.showDark()
        run(18)
        assertFalse(LoadingDialog.current() != null)
        LoadingDialog.showDark()
        run(19)
        assertFalse(LoadingDialog.current() != null)
        assertEquals("Comment copied", toast())
    }

    @Test
    fun logsTheShareEvent() {
        // Cleared first so single() sees only the event logged by id 22.
        AnalyticsService.events.clear()
        run(22)
        val event = AnalyticsService.events.single()
        assertEquals("members_explore_empty_space_invite_link", event.name)
        assertEquals(mapOf("object_type" to "share", "context_type" to "space", "context_id" to "10",
            "analytics_channel" to "referral link", "owning_space_id" to 10L), event.properties)
    }

    @Test
    fun showsTheGenericErrorDialog() {
        run(24)
        assertEquals("Something went wrong.", dialogMessage())
    }

    @Test
    fun opensNotificationSettingsOrSavedPosts() {
        // Ids 28 and 29 each open a screen, checked by its title.
        run(28)
        assertEquals("Notification settings", title())
        run(29)
        assertEquals("Saved posts", title())
    }
}
