package app.signup

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The account is made: onboarding goes on to its last steps. */
class SignUpSuccessAction : MNAction {
    override fun runThrows() = ExternalOnboarding.navigator.beginCompletion()
}
