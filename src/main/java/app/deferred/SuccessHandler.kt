package app.deferred

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import java.io.Serializable

/** Single sign-on went through: the sign-in button is idle and onboarding goes on. */
class SuccessHandler(private val model: ExternalSSOAuthFragmentModel, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        model.signInButton.markIdle()
        model.strategy.goForward()
    }
}
