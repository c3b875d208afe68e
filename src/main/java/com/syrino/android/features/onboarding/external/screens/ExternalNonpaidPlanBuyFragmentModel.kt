package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The step that joins a free plan. */
class ExternalNonpaidPlanBuyFragmentModel {
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = ExternalOnboarding.navigator.beginStrategy(strategy)
}
