/*
 * Model of the membership-status step: it holds the busy indicator and the problem text the
 * fragment draws, and loads the member's status for the bundle in the shared payment info.
 * refreshStatus marks the indicator busy and asks the shared membership status to load, passing
 * one handler for a problem and one for an error. handleProblem then hides the indicator, writes
 * the problem's name as text, marks it dirty and, when the handler is the status fragment, shows
 * its actions. The beginStrategy overloads start a strategy on the shared navigator at a given
 * screen's title.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus

import app.onboarding.membership.MembershipProblemHandler
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.text.TextModel

/** Where the member stands in joining the bundle being bought: busy while it loads, then what still keeps them out. */
class InternalMembershipStatusFragmentModel(handler: SubscriptionHandler, val onRetry: () -> Unit, val onClose: MNAction) :
    BaseInternalOnboardingFragmentModel(handler) {
    override val screen = InternalOnboardingScreen.MEMBERSHIP_STATUS
    override val footerModel = InternalOnboardingFooterModel()
    val progressView = ButtonModel()
    val problemText = TextModel()

    fun beginStrategy(strategy: InternalOnboardingStrategy, screen: InternalOnboardingScreen) =
        InternalOnboarding.navigator.beginStrategy(strategy, screen.title)

    fun beginBypassStrategy(strategy: InternalOnboardingStrategy, screen: InternalOnboardingScreen) =
        InternalOnboarding.navigator.beginBypassStrategy(strategy, screen.title)

    fun refreshStatus() {
        progressView.markBusy()
        InternalOnboarding.membershipStatus.loadProblem(handler, InternalOnboarding.paymentInfo.bundle.id,
            MembershipProblemHandler(this, 1), MembershipProblemHandler(this, 2))
    }

    companion object {
        /**
         * Also makes it a static method on the model class for Java callers.
         */
        @JvmStatic
        fun handleProblem(model: InternalMembershipStatusFragmentModel, problem: InternalMembershipProblem) {
            model.progressView.gone()
            // For example, PAID_BUNDLE_ARCHIVED becomes "paid bundle archived".
            model.problemText.text = MNString.fromString(problem.name.lowercase().replace('_', ' '))
            model.problemText.markDirty()
            (model.handler as? InternalMembershipStatusFragment)?.showActions(problem)
        }
    }
}
