package com.syrino.android.features.onboarding.internal

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.Plan
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus

/** Joining a paid bundle of the network: the steps, what is bought, the access questions and the member's status. */
object InternalOnboarding {
    val navigator = OnboardingNavigator()
    val paymentInfo = PaymentInfo()
    val requestAccess = RequestAccess()
    val membershipStatus = InternalMembershipStatus()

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

        val allRequiredQuestionsAnswered get() = questions.all { !it.required || it.answered }
    }
}
