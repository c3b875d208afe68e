/*
 * Tests CompletionConsumer, which takes a case number and an optional completion action and
 * accepts one value. Each case either stores the value, shows an error dialog, or toasts and
 * navigates, and then runs the completion. Some error cases run the completion right away, while
 * others wait for the dialog to be dismissed. A shared counter, runs, records every completion.
 */
package app.callbacks.actions

import android.app.AlertDialog
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.*
import com.syrino.android.data.models.User
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.ui.components.text.TextModel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CompletionConsumerTest : AppTest.Started() {
    private var runs = 0
    private val error = CommandError(500, "Server down")

    /**
     * Each call builds a fresh consumer whose default completion increments runs. It then idles so
     * that posted dialogs and navigation settle before the assertions.
     */
    private fun accept(id: Int, value: Any, onComplete: MNAction? = MNAction { runs++ }) =
        CompletionConsumer(id, onComplete).accept(value).also { idle() }

    @Test
    fun runsTheCompletionAfterItsCase() {
        accept(0, ListData(listOf(IndicatorData(20, 4))))
        accept(22, SavedPostsData(listOf(301)))
        // Case 0 stores the indicator count 4 under id 20, and case 22 replaces the current user's
        // saved posts with the given ids as Long.
        assertEquals(listOf(4, listOf(301L)), listOf(IndicatorsRepository.indicators[20], User.current().savedPosts))
        listOf(1, 4, 5, 6, 7, 8, 15).forEach { accept(it, error) }
        listOf(16, 17, 18, 19, 20, 21, 23, 24, 27, 28, 99).forEach { accept(it, Unit) }
        listOf(25, 26).forEach { accept(it, PostData()) }
        // Cases 12 and 13 are first run with a null completion to show they accept none. Only the
        // second call of each adds to runs.
        listOf(12, 13).forEach { accept(it, TextModel(), null); accept(it, TextModel()) }
        // The total is 2 for cases 0 and 22, plus 7 error cases, 11 Unit cases, 2 PostData cases
        // and 2 TextModel calls, which makes 24.
        assertEquals(24, runs)
    }

    @Test
    fun showsTheErrorAndCompletesOnDismissOrAtOnce() {
        listOf(2, 3, 9, 11, 14).forEach { id ->
            runs = 0
            accept(id, error)
            // Cases 2 and 3 wait for the dialog before completing, so runs is 0. Cases 9, 11 and
            // 14 complete at once, so runs is 1. Either way, after the positive button runs stays
            // at 1, so the completion never runs twice.
            assertEquals(listOf("Server down", if (id < 4) 0 else 1), listOf(dialogMessage(), runs))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(1, runs)
        }
    }

    @Test
    fun aPurchasedBundleToastsAndGoesBack() {
        FragmentNavigator.showFragment(com.syrino.android.features.quiz.screens.QuizFragment())
        // Case 10 is started from a quiz screen, so the return to MainFragment shows that it
        // navigated back, in addition to toasting and completing.
        accept(10, com.syrino.android.data.json.finance.PurchasedBundleData())
        assertEquals(listOf("Bundle purchased", 1, true), listOf(toast(), runs, FragmentNavigator.currentFragmentNonDialog is MainFragment))
    }
}
