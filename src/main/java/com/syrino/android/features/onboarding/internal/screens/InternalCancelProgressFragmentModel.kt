/*
 * Lets the cancel step start another onboarding strategy on the shared navigator.
 */
package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

class InternalCancelProgressFragmentModel {
    val strategy get() = InternalOnboarding.navigator

    fun beginStrategy(strategy: InternalOnboardingStrategy) = this.strategy.beginStrategy(strategy)
}
