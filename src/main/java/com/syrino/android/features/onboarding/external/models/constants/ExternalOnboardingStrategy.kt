package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStrategy

/** The ways through onboarding from outside the app. */
enum class ExternalOnboardingStrategy(override val steps: List<Int>) : OnboardingStrategy {
    MEMBERSHIP_STATUS(listOf(R.string.membership_status_title)),
}
