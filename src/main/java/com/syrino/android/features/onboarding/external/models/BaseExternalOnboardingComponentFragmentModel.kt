package com.syrino.android.features.onboarding.external.models

import androidx.lifecycle.ViewModel
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.OnboardingStrategy

/** The model of an onboarding step from outside the app; it can start another way through. */
open class BaseExternalOnboardingComponentFragmentModel : ViewModel() {
    val navigator = OnboardingNavigator()

    fun beginStrategy(strategy: OnboardingStrategy) = navigator.beginStrategy(strategy)
}
