package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStrategy

/** The ways through signed-out onboarding. */
enum class ExternalOnboardingStrategy(vararg steps: Int) : OnboardingStrategy {
    FORGOT_PASSWORD(R.string.forgot_password_title, R.string.verify_email_sent_title),
    PLAN_MODIFICATION(R.string.onboarding_plan_selection);

    override val steps = steps.toList()
}
