/*
 * Covers the kinds of ErrorActionConsumer by recording what the user sees at two moments: inside
 * the action, and after the main looper settles. The order of the two entries shows whether an
 * error dialog or toast came before or after the action. For status 422 the error's own message is
 * shown in a dialog; other statuses get a generic toast, and kind 13 shows a help toast whose
 * click opens a web page.
 */
package app.listeners

import com.syrino.android.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ErrorActionConsumerTest : AppTest.Started() {
    private val invalid = CommandError(422, "Name is too long")
    private val failed = CommandError(500, "Server error")

    /** What the user saw when the action ran, then after: the dialog's message or the toast. */
    private val seen = mutableListOf<String?>()

    /**
     * A dialog message takes precedence over a toast, and null means neither is showing.
     */
    private fun shown() = dialogMessage() ?: toast()

    private fun accept(kind: Int, value: Any): List<String?> {
        seen.clear()
        // Clearing both the list and the toast shadow keeps each call's result independent of
        // earlier calls in the same test.
        ShadowToast.reset()
        // The action records what was visible at the moment it ran, or the word action when
        // nothing was.
        ErrorActionConsumer(kind) { seen += shown() ?: "action" }.acceptThrows(value)
        idle()
        seen += shown()
        // Back is pressed before returning, so a dialog left by this call is not read by the next
        // one.
        FragmentNavigator.handleBackPressed()
        return seen.toList()
    }

    @Test
    fun buttonKindsRunTheAction() = listOf(4).forEach {
        assertEquals(listOf("action", null), accept(it, ButtonModel()))
        // Kind 4 expects a ButtonModel, so a CommandError fails the cast.
        assertThrows(ClassCastException::class.java) { ErrorActionConsumer(it) {}.acceptThrows(invalid) }
    }

    @Test
    fun actionThenErrorDialog() = listOf(6, 11).forEach {
        // Kinds 6 and 11 run the action first and only then show the error dialog.
        assertEquals(listOf("action", "Name is too long"), accept(it, invalid))
    }

    @Test
    fun errorDialogThenAction() {
        // Kind 9 shows the dialog before the action, so both entries hold the message.
        assertEquals(listOf("Name is too long", "Name is too long"), accept(9, invalid))
    }

    @Test
    fun status422ShowsTheDialogOtherwiseTheGenericToast() {
        assertEquals(listOf("action", "Name is too long"), accept(8, invalid))
        // Kind 8 keeps the dialog for status 422, and the status 500 error gets the generic toast
        // instead.
        assertEquals(listOf("action", "Something went wrong. Please try again."), accept(8, failed))
        listOf(10).forEach {
            // Kind 10 makes the same choice as kind 8 but shows it before the action runs.
            assertEquals(listOf("Name is too long", "Name is too long"), accept(it, invalid))
            assertEquals(listOf("Something went wrong. Please try again.", "Something went wrong. Please try again."), accept(it, failed))
        }
    }

    @Test
    fun helpToastOpensTheHelpPage() {
        assertEquals(listOf("Something went wrong. Find help at https://help.syrino.com", "Something went wrong. Find help at https://help.syrino.com"),
            accept(13, failed))
        ShadowToast.getLatestToast().view!!.performClick()
        // Clicking the help toast starts an activity whose data is the help page address.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://help.syrino.com", intent.dataString)
    }

    @Test
    fun untypedAndOtherKinds() {
        listOf(0).forEach { assertEquals(listOf("action", null), accept(it, "any")) }
        // Kind 18 needs a CommandError but shows nothing for it; any other type fails the cast.
        assertEquals(listOf("action", null), accept(18, failed))
        assertThrows(ClassCastException::class.java) { ErrorActionConsumer(18) {}.acceptThrows("any") }
    }
}
