/*
 * Tests WelcomeChecklistAction and the checklist fragment. Building the class starts the app and
 * shows a WelcomeChecklistFragment, and each test then drives one integer case and waits on the
 * stub ApiServer or the UI. Case 0 shows a completion dialog and hides the composite's view. Case
 * 1 marks the user's checklist as completed on the server and leaves the fragment body empty.
 */
package app.actions4

import android.view.View
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test

class WelcomeChecklistActionTest : AppTest() {
    /**
     * TestApp.start() runs before the fragment is created, so the fragment is shown in an app that
     * is already running and is attached before any test body runs.
     */
    private val checklist = TestApp.start().let { WelcomeChecklistFragment().also { FragmentNavigator.showFragment(it) } }

    @Test
    fun aTapOnAnItemOpensItsStep() {
        // Waits until the network's checklist has two items, so the freshly shown fragment has
        // rows to search.
        await { Network.current().welcomeChecklist.items.size == 2 }
        val body = show(WelcomeChecklistFragment()).body
        // findViewsWithText fills the list with views whose text matches, and single() fails the
        // test if zero or several views match.
        ArrayList<View>().also { body.findViewsWithText(it, "Introduce yourself", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        await { title() == "Woodworking 101" }
    }

    @Test
    fun showsTheCompletionDialogHidesTheChecklistThenSignalsCompletionAndRemovesIt() {
        WelcomeChecklistAction(checklist.composite, 0).run()
        // Idling lets the posted dialog appear before its message is read.
        idle()
        assertEquals("You finished the welcome checklist.", dialogMessage())
        assertEquals(View.GONE, checklist.composite.view!!.visibility)
        WelcomeChecklistAction(checklist.composite, 1).run()
        // The completion flag is written asynchronously, so the test polls stub user 1 on the
        // server instead of checking once.
        await { ApiServer.items("users").first { it["id"].asLong == 1L }["welcome_checklist_completed"]?.asBoolean == true }
        assertEquals(0, checklist.body.childCount)
    }
}
