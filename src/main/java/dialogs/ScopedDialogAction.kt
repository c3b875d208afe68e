package dialogs

import app.ui.actions.DeleteMfaAuthenticatorAction
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A button of a small dialog, picked by [kind]; 15: unlink the authenticator app, the button loading meanwhile. */
class ScopedDialogAction(
    private val model: MFASettingsFragmentModel,
    private val coroutineScope: CoroutineScope,
    private val kind: Int,
    private val scope: SmallDialogScope,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> {
                model.isMFAResetConfirmationButtonLoading = true
                coroutineScope.launch(block = DeleteMfaAuthenticatorAction(model, scope))
            }
        }
    }
}
