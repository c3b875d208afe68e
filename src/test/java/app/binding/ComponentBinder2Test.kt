/*
 * Tests ComponentBinder2, which is built from a target object and a case number and then invoked
 * to produce a binding result. The first test runs every listed case through bindCase and compares
 * the outcomes as a digit string. The second test checks concrete results: a wrapped badge view, a
 * list adapter's item, extras passed through unchanged, a view-model factory, and streak calendar
 * weeks.
 */
package app.binding

import android.widget.FrameLayout
import com.syrino.android.*
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZonedDateTime

class ComponentBinder2Test : AppTest.Started() {
    @Test
    fun bindsEachComponent() = assertEquals("0111111111100000121111", (listOf(0, 1, 5, 8, 11) + (13..28) + 99).joinToString("") { "${bindCase(it, ::ComponentBinder2)}" })

    @Test
    fun makesBadgesListsAndWeeks() {
        // Case 7 on the screen returns a ComponentAdapter. It only holds items after reload, and
        // the three rows arrive asynchronously.
        val people = runOnScreen(7, ::ComponentBinder2) as ComponentAdapter
        people.reload {}
        await { people.itemCount == 3 }
        val questions = AboutMeQuestions()
        val trigger = AutomationDialogTriggeredData()
        // Case 2 on a PeopleExplorerComposite whose view has been created gives a ViewComponent
        // wrapping a BadgeView. Case 3 gives a list adapter whose first item is the "items" extra.
        // Cases 4 and 6 return their extra as passed. Case 10 gives a factory whose view model
        // carries the trigger instance.
        assertEquals(listOf("BadgeView", "Tools", questions, true, trigger), listOf((ComponentBinder2(PeopleExplorerComposite().apply { createView(FrameLayout(activity)) }, 2)() as ViewComponent).wrappedView.javaClass.simpleName,
            (runOnScreen(3, ::ComponentBinder2, "items" to arrayListOf("Tools")) as GenericListAdapter).getItem(0), runOnScreen(4, ::ComponentBinder2, "questions" to questions),
            runOnScreen(6, ::ComponentBinder2, "tip_arrow_facing_up" to true),
            (runOnScreen(10, ::ComponentBinder2, "triggerData" to trigger) as AutomationOnScreenViewModel.Factory).create(AutomationOnScreenViewModel::class.java).trigger))
        // Case 9 on a calendar model built from the parsed start time and 2 returns three week
        // entries, latest first.
        val weeks = ComponentBinder2(StreakCalendarModel(ZonedDateTime.parse("2024-03-06T00:00Z"), 2), 9)() as List<*>
        // Each week is compared by its first ten characters only. Case 12 on a profile model
        // returns Unit, which becomes the fourth expected element.
        assertEquals(listOf("2024-03-10", "2024-03-03", "2024-02-29", Unit), weeks.map { "$it".take(10) } + ComponentBinder2(YourProfileFragmentModel(), 12)())
    }
}
