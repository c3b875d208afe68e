/*
 * Feeds results to ButtonResultConsumer by kind and checks that the busy button model returns to
 * idle, along with each kind's dialog, toast or log line.
 */
package app.actions3

import com.syrino.android.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.migration.json.response.EmailValidationData
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.*
import org.junit.*
import org.robolectric.shadows.ShadowLog

class ButtonResultConsumerTest : AppTest() {
    private val model = ButtonModel(MNString.fromString("Delete"))
    private val error = CommandError(422, "Email is taken")

    @Before
    fun start() {
        TestApp.start()
    }

    /** Accepts [arg] with a busy button; true when the button is idle and pressable afterwards. */
    private fun accept(kind: Int, arg: Any): Boolean {
        // Marking the button busy first makes the IDLE check show that the consumer reset it.
        model.markBusy()
        ButtonResultConsumer<Any>(model, kind).acceptThrows(arg)
        idle()
        return model.state == ButtonModel.State.IDLE
    }

    @Test
    fun errorKindsShowTheErrorDialog() = listOf(0, 11, 12).forEach {
        assertTrue(accept(it, error))
        assertEquals("Email is taken", dialogMessage())
        FragmentNavigator.handleBackPressed()
    }

    @Test
    fun deleteAccountErrorsAreLoggedAndShown() = listOf(1, 8).forEach {
        assertTrue(accept(it, error))
        assertEquals("Email is taken", dialogMessage())
        // Kinds 1 and 8 also log the message after the account-deletion prefix.
        assertTrue(ShadowLog.getLogs().any { log -> log.msg == "Failed to delete account: Email is taken" })
        FragmentNavigator.handleBackPressed()
    }

    /**
     * With a Unit argument these kinds only reset the button.
     */
    @Test
    fun otherKindsOnlyResetTheButton() = listOf(2, 3, 9, 10, 13).forEach { assertTrue(accept(it, Unit)) }

    @Test
    fun sentVerificationEmailPopup() {
        // Kind 4 puts the address from EmailValidationData into the verification popup.
        assertTrue(accept(4, EmailValidationData("ann@syrino.test")))
        assertEquals("We sent a verification link to ann@syrino.test.", dialogMessage())
    }

    @Test
    fun toasts() {
        assertTrue(accept(5, error))
        assertEquals("Email is taken", toast())
        assertTrue(accept(7, Unit))
        assertEquals("Your account could not be deleted", toast())
        // Kind 6 must also close an open full-screen container, so one is shown first.
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        assertTrue(accept(6, Unit))
        assertEquals("Your account was permanently deleted", toast())
        assertFalse(FullScreenContainerDialog.isShowing())
    }

    @Test
    fun wrongArgumentTypeThrows() {
        // Kind 4 expects EmailValidationData; given a CommandError it throws ClassCastException.
        assertThrows(ClassCastException::class.java) { ButtonResultConsumer<Any>(model, 4).acceptThrows(error) }
    }
}
