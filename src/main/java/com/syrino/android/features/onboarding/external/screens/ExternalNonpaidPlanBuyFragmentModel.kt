/*
 * The model for the free-plan join step, which begins strategies on the shared onboarding
 * navigator.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The step that joins a free plan. */
class ExternalNonpaidPlanBuyFragmentModel : BaseExternalOnboardingComposeFragmentModel() {
    /**
     * this.strategy is the inherited navigator property; without the qualifier, the parameter
     * named strategy would shadow it.
     */
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = this.strategy.beginStrategy(strategy)
}
