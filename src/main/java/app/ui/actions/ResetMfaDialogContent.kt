/*
 * Composable body of the unlink-authenticator dialog. It shows a title and a message, then a pair
 * of gutter actions: cancel, backed by an MfaModelAction on the model, and a warning-styled
 * confirm, backed by a ScopedDialogAction. The confirm action holds the model, a composition-bound
 * coroutine scope and the dialog scope. The confirm button's loading state is read from the model.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.dialogs.compose.SecondGutterStyle
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import dialogs.ScopedDialogAction

/**
 * Body of the unlink-authenticator confirmation dialog, called with the small dialog's scope from
 * its content.
 */
class ResetMfaDialogContent(
    private val model: MFASettingsFragmentModel
) {

    @Composable
    operator fun invoke(scope: SmallDialogScope) {
        with(scope) {
            // The scope belongs to this composition, so coroutines it launches are cancelled when
            // the dialog leaves composition.
            val coroutineScope = rememberCoroutineScope()
            Title(MNString.fromStringRes(R.string.unlink_authenticator_prompt_title))
            Subtitle(MNString.fromStringRes(R.string.unlink_authenticator_prompt_message_1))
            // Each action is remembered with its inputs as keys. Recomposition reuses the same
            // action object until the model, dialog scope or coroutine scope changes.
            GutterActions(
                MNString.fromStringRes(R.string.unlink_authenticator_prompt_cancel_button_text),
                remember(model) { MfaModelAction(model, 1) },
                true,
                false,
                MNString.fromStringRes(R.string.unlink_authenticator_prompt_confirm_button_text),
                remember(scope, model, coroutineScope) {
                    // The confirm action receives both scopes: the coroutine scope to launch work
                    // and the dialog scope to act on the dialog.
                    ScopedDialogAction(model, coroutineScope, 15, scope)
                },
                SecondGutterStyle.Warning,
                false,
                model.isMFAResetConfirmationButtonLoading
            )
        }
    }
}
