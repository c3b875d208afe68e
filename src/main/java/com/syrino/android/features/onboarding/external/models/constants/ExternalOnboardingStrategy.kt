package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStrategy

/** The ways through signed-out onboarding. */
enum class ExternalOnboardingStrategy(vararg steps: Int) : OnboardingStrategy {
    FORGOT_PASSWORD(R.string.forgot_password_title, R.string.verify_email_sent_title),
    PLAN_MODIFICATION(R.string.onboarding_plan_selection),
    COMPLETION(R.string.onboarding_complete),
    ACCOUNT_MANAGEMENT(R.string.account_management_title),
    QUESTIONS_GATE(R.string.onboarding_questions),
    PRIVATE_QUESTIONS_AND_APPROVAL(R.string.onboarding_questions, R.string.onboarding_approval),
    PAID_QUESTIONS_AND_APPROVAL(R.string.onboarding_questions, R.string.onboarding_approval, R.string.onboarding_payment);

    override val steps = steps.toList()
}
