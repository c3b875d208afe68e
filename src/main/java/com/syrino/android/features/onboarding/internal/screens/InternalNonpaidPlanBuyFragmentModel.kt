package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** The step that joins a plan the member has not paid for yet. */
class InternalNonpaidPlanBuyFragmentModel {
    val strategy get() = InternalOnboarding.navigator

    fun beginStrategy(strategy: InternalOnboardingStrategy) = this.strategy.beginStrategy(strategy)
}
