/*
 * Runs DeleteMfaAuthenticatorAction for signed-in user 99 inside runBlocking, so its suspending
 * call finishes within the test. Since the server has no such user, the test expects its error
 * text "No users 99" in a dialog.
 */
package app.ui.actions

import com.syrino.android.*
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.dialogs.compose.*
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** The unlink that succeeds runs in [ResetMfaDialogContentTest], from the settings screen. */
class DeleteMfaAuthenticatorActionTest : AppTest.Started() {
    @Test
    fun showsTheServersError() {
        User.signedIn = User(id = 99)
        runBlocking { DeleteMfaAuthenticatorAction(MFASettingsFragmentModel(), SmallDialogScope(SmallDialog.show {})).invoke(this) }
        await("error") { dialogMessage() == "No users 99" }
    }
}
