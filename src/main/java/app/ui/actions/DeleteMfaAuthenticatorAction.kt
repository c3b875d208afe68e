/*
 * Suspending action that asks NetworkPresenter to delete the MFA authenticator, passing the
 * navigator's subscription handler, an MfaDialogCallback built from the model and dialog scope for
 * the result, and an ErrorHandler for failures.
 */
package app.ui.actions

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import handlers.ErrorHandler
import kotlinx.coroutines.CoroutineScope

class DeleteMfaAuthenticatorAction(
    private val model: MFASettingsFragmentModel,
    private val scope: SmallDialogScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        NetworkPresenter.deleteMFAAuthenticator(
            FragmentNavigator.subscriptionHandler,
            MfaDialogCallback(model, scope, 0),
            ErrorHandler(25)
        )
    }
}
