package com.syrino.android.features.onboarding.external.models.constants

import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStepFragment

/** A path through onboarding, by the screen it starts with. */
enum class ExternalOnboardingStrategy(val firstScreen: () -> Fragment) {
    PLAN_MODIFICATION({ OnboardingStepFragment.create(R.string.onboarding_plan_selection) }),
}
