package app.deferred

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Single sign-on failed: the sign-in button is idle again and the error shows. */
class FailureHandler(private val model: ExternalSSOAuthFragmentModel, private val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) {
        model.signInButton.markIdle()
        DialogUtil.showError(arg)
    }
}
