/*
 * Names each way through joining a bundle as the ordered list of its steps' title strings, which
 * the navigator reads through steps.
 */
package com.syrino.android.features.onboarding.internal.models.constants

import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStrategy

enum class InternalOnboardingStrategy(vararg steps: Int) : OnboardingStrategy {
    LAUNCH_INTERNAL_ONBOARDING(R.string.onboarding_plan_selection, R.string.onboarding_payment),
    MEMBERSHIP_STATUS(R.string.onboarding_membership_status),
    CANCEL_PROGRESS(R.string.onboarding_cancel_progress),
    PRIVATE_QUESTIONS_AND_APPROVAL(R.string.onboarding_questions, R.string.onboarding_approval),
    PLAN_MODIFICATION(R.string.onboarding_plan_selection, R.string.onboarding_payment, R.string.onboarding_wallet),
    PAID_TAIL(R.string.onboarding_payment, R.string.onboarding_membership_status),
    INTERNAL_GATES(R.string.onboarding_membership_status, R.string.onboarding_plan_selection);

    /**
     * The vararg order is kept; for example, PAID_TAIL gives payment, then membership status.
     */
    override val steps = steps.toList()
}
