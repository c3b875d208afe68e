package app.onboarding.membership

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

/**
 * An [MNConsumer] over [InternalMembershipStatusFragmentModel]; [kind] selects how the value is handled.
 */
class MembershipProblemHandler(
    private val model: InternalMembershipStatusFragmentModel,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * The type of arg depends on kind. It is ignored for 0, an InternalMembershipProblem for 1, and
     * a CommandError otherwise. A wrong type throws ClassCastException.
     */
    @Throws(Throwable::class)
    override fun acceptThrows(arg: Any?) {
        when (kind) {
        0 -> {
                model.beginStrategy(InternalOnboardingStrategy.CANCEL_PROGRESS)
            }
        1 -> {
                InternalMembershipStatusFragmentModel.handleProblem(model, arg as InternalMembershipProblem)
            }
            else -> {
                val error = arg as CommandError
                // The progress view is hidden before the error dialog is shown, so it does not
                // stay visible under the dialog.
                model.progressView.gone()
                DialogUtil.showError(error)
            }
        }
    }
}
