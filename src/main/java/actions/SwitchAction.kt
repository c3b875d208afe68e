package actions

import app.actions3.ButtonResultConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/** Runs the account management screen's actions; kind 17: [button] signs the member out, busy until it is done. */
class SwitchAction(
    val model: ExternalAccountManagementFragmentModel,
    val button: ButtonModel,
    val kind: Int,
    val handler: SubscriptionHandler,
) : MNAction, Serializable {
    override fun runThrows() {
        if (kind == 17) {
            button.markBusy()
            App.signOut(handler, ButtonResultConsumer(button, 10))
        }
    }
}
