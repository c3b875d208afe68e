/*
 * Drives the unlink prompt on the MFA settings screen through both of its buttons, then checks the
 * stub API user record and the toast. openPrompt clicks the first body child of the current
 * settings screen, drains the looper with idle and returns the SmallDialog's view, so a settings
 * screen must already be showing before it is called. The prompt is opened twice because Cancel
 * dismisses the first one.
 */
package app.ui.actions

import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.settings.fragments.MFASettingsFragment
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.dialogs.compose.SmallDialog
import org.junit.Assert.*
import org.junit.Test

class ResetMfaDialogContentTest : AppTest.Started() {
    /**
     * Reads the stub server's user with id 1; first throws if no such user exists, so the stub
     * data must contain it.
     */
    private fun mfaEnabled() = ApiServer.items("users").first { it["id"].asLong == 1L }["mfa_enabled"].asBoolean

    private fun openPrompt(): android.view.View {
        (FragmentNavigator.currentFragmentNonDialog as MFASettingsFragment).body.getChildAt(0).performClick()
        idle()
        return FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView()
    }

    @Test
    fun promptCancelsOrUnlinksTheAuthenticator() {
        FragmentNavigator.showFragment(MFASettingsFragment())
        val prompt = openPrompt()
        assertEquals(listOf("Unlink authenticator app?", "You will sign in without a code from the app until you link one again.", "Cancel", "Unlink"),
            composeTexts(prompt))
        composeClick(prompt, "Cancel")
        assertNull(FragmentNavigator.findFragment(SmallDialog::class.java))
        // Cancel must leave the server flag as it was, so MFA stays enabled.
        assertEquals(true, mfaEnabled())

        val again = openPrompt()
        composeClick(again, "Unlink")
        // Unlink completes asynchronously, so the test polls until the dialog is gone before it
        // reads the toast.
        await("unlinked") { FragmentNavigator.findFragment(SmallDialog::class.java) == null }
        assertEquals("Authenticator app unlinked", toast())
    }
}
