/*
 * Runs one fixed onboarding step on the membership status model, picked by kind each time the
 * action runs: a strategy start, a bypass start at plan selection, a retry, a close or a status
 * refresh. The class holds only the model and the kind, and all other state lives in the model and
 * in InternalOnboarding. OnboardingDispatch builds kind 17 and passes it to
 * refreshMembershipStatus.
 */
package app.onboarding.membership

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel

import java.io.Serializable

/**
 * An [MNAction] over [InternalMembershipStatusFragmentModel]; [kind] selects which action runs.
 */
class MembershipStatusAction(
    private val model: InternalMembershipStatusFragmentModel,
    private val kind: Int
) : MNAction, Serializable {

    override fun runThrows() {
        // Kinds 1 to 6, kind 18 and any value outside 0 to 18, negatives included, all call
        // onRetry.
        when (kind) {
        0 -> {
                model.beginStrategy(InternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL)
            }
        1 -> model.onRetry.invoke()
        2 -> model.onRetry.invoke()
        3 -> model.onRetry.invoke()
        4 -> model.onRetry.invoke()
        5 -> model.onRetry.invoke()
        6 -> model.onRetry.invoke()
        7 -> {
                model.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION)
            }
        // Kind 8 refreshes status through the model instead of starting a strategy.
        8 -> model.refreshStatus()
        9 -> {
                // Kinds 9 to 11 use the bypass entry into the launch strategy and open it at the
                // plan selection screen.
                model.beginBypassStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING, InternalOnboardingScreen.PLAN_SELECTION)
            }
        10 -> {
                model.beginBypassStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING, InternalOnboardingScreen.PLAN_SELECTION)
            }
        11 -> {
                model.beginBypassStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING, InternalOnboardingScreen.PLAN_SELECTION)
            }
        12 -> model.onClose.run()
        13 -> model.onClose.run()
        14 -> model.onClose.run()
        15 -> {
                // The checks run in order, so a nonpaid bundle goes to payment confirmation even
                // when its first plan is token gated. Only a token-gated first plan outside a
                // nonpaid bundle reaches wallet confirmation, and every other case goes to payment
                // confirmation.
                if (InternalOnboarding.membershipStatus.isNonpaidBundle) {
                    model.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboardingScreen.PAYMENT_CONFIRMATION)
                } else if (InternalOnboarding.membershipStatus.isFirstPlanTokenGated) {
                    model.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboardingScreen.WALLET_CONFIRMATION)
                } else if (InternalOnboarding.membershipStatus.isFirstPlanFree) {
                    model.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboardingScreen.PAYMENT_CONFIRMATION)
                } else {
                    model.beginStrategy(InternalOnboardingStrategy.PLAN_MODIFICATION, InternalOnboardingScreen.PAYMENT_CONFIRMATION)
                }
            }
        16 -> {
                model.beginStrategy(InternalOnboardingStrategy.PAID_TAIL)
            }
        17 -> {
                model.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            }
        18 -> model.onRetry.invoke()
            else -> model.onRetry.invoke()
        }
    }
}
