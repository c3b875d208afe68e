/*
 * Tests DispatchLambda, which is built from a target and a case number and invoked to perform one
 * case-specific job. The tests check the per-case digits, a support flag stored on the stub
 * server, prompt-button populators, and consumers called on failure. They also cover toasts,
 * search text, card alpha, started activities with extras, and the global creation screen's space
 * selection.
 */
package app.bindings

import android.view.View
import app.actions4.SwitchedAction
import app.events.runnables.ActionRunnable
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.posts.global.components.*
import com.syrino.android.features.content.posts.global.fragments.*
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.stubs.*
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.populators.ProgressButtonViewPopulator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DispatchLambdaTest : AppTest.Started() {
    @Test
    fun bindsEachComponent() = assertEquals("1311111110111111", (listOf(0, 1, 2, 5, 8, 12) + (18..22) + (24..27) + 99).joinToString("") { "${bindCase(it, ::DispatchLambda)}" })

    @Test
    fun storesAndOpensSupport() {
        val opened = SupportMessenger.timesPresented
        // Case 3 on a bare fragment sets a flag on the first stub user and presents the support
        // messenger exactly once.
        DispatchLambda(show(MBFragment()), 3)()
        await { "${ApiServer.items("users")[0]["used_intercom"]}" == "true" && SupportMessenger.timesPresented == opened + 1 }
    }

    @Test
    fun populatesThePromptButtons() = assertEquals("100%truetrue100%falsefalse100%truetrue", listOf(4, 9, 17).joinToString("") { n ->
        val view = target(n, ::DispatchLambda) as View
        (DispatchLambda(view, n)() as ProgressButtonViewPopulator).root.run { "$contentDescription$isEnabled${parent === view}" }
    })

    @Test
    fun runsTheOtherJobs() {
        var failures = 0
        // Cases 16 and 23 each pass the SwitchedAction's error to its consumer once, so failures
        // ends at 2.
        listOf(16, 23).forEach { DispatchLambda(SwitchedAction(MNConsumer<Any> { failures++ }, CommandError(0, null), 9), it)() }
        // Case 6 toasts the JSToastData text, and case 10 runs the runnable, which toasts "Ran".
        // The toast is read right after each call.
        val toasts = listOf(DispatchLambda(JSToastData("Saved"), 6), DispatchLambda(ActionRunnable { ToastUtil.showDefault("Ran") }, 10)).map { it(); toast() }
        val selection = SpaceSelectionModel().apply { searchModel.textFieldState.edit { append("Wood") } }
        // The card's alpha is lowered first, so the 1f expected after case 11 shows that case 11
        // restored it.
        val card = (target(11, ::DispatchLambda) as View).apply { alpha = .2f }
        DispatchLambda(card, 11)()
        val model = GlobalCreationFragmentModel().also { DispatchLambda(it, 14)() }
        // Case 15 on tag 10 starts an activity, and the test checks that activity's "space" string
        // extra.
        DispatchLambda(Tag(10, ""), 15)()
        assertEquals(listOf("Saved", "Ran", 2, "Wood", 1f, true, "Makers Circle"), toasts +
            listOf(failures, "${DispatchLambda(selection, 7)()}", card.alpha, model.selectingSpace, shadowOf(activity).nextStartedActivity.getStringExtra("space")))
        val screen = show(GlobalCreationFragment())
        // Case 13 runs twice on the same screen. The first call leaves the title "New post", the
        // second leaves no title, and selectingSpace is true afterwards.
        val titles = List(2) { DispatchLambda(screen, 13)(); title() }
        assertEquals(listOf(true, "New post", null), listOf(screen.viewModel.selectingSpace) + titles)
    }
}
