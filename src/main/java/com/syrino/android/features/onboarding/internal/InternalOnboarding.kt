/*
 * Keeps the state of joining a bundle in one process-wide object: a navigator over the steps, the
 * bundle and plan being bought, the access questions and the member's status on the server. Steps
 * read these shared instances instead of passing them along, so each value stays until something
 * replaces it. launchOnboarding marks the button busy, then in a coroutine stores the plan, starts
 * the plan-selection-and-payment strategy, marks the button idle and runs the callback, in that
 * order.
 */
package com.syrino.android.features.onboarding.internal

import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.Plan
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.ui.components.NavigationButtonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Joining a paid bundle of the network: the steps, what is bought, the access questions and the member's status. */
object InternalOnboarding {
    val navigator = OnboardingNavigator()
    val paymentInfo = PaymentInfo()
    val requestAccess = RequestAccess()
    val membershipStatus = InternalMembershipStatus()

    fun launchOnboarding(button: NavigationButtonComponent, scope: CoroutineScope, bundle: BundleThinData?, plan: Plan, inviteToken: String?, isRenewal: Boolean, onLaunched: MNAction) {
        button.model.markBusy()
        scope.launch {
            paymentInfo.plan = plan
            navigator.beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
            button.model.markIdle()
            onLaunched.run()
        }
    }

    class PaymentInfo {
        var bundle = BundleData()
        var plan = Plan()

        fun setBundlePlanAndInviteToken(bundle: BundleData, plan: Plan) {
            this.bundle = bundle
            this.plan = plan
        }
    }

    class RequestAccess {
        var questions: List<BundleThinData.ProfileQuestion> = emptyList()

        /**
         * True when each required question is answered; an empty list also gives true.
         */
        val allRequiredQuestionsAnswered get() = questions.all { !it.required || it.answered }

        /**
         * Marks a question answered when any answer has its id and unmarks it otherwise, so a
         * question with no matching answer loses an earlier mark.
         */
        fun restoreAnswers(answers: List<RequestAccessAnswerListData.Answer>) = questions.forEach { q -> q.answered = answers.any { it.questionId == q.id } }
    }
}
