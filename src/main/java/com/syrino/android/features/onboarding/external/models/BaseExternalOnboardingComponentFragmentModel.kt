package com.syrino.android.features.onboarding.external.models

import androidx.lifecycle.ViewModel
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.OnboardingStrategy

open class BaseExternalOnboardingComponentFragmentModel : ViewModel() {
    val navigator = OnboardingNavigator()

    fun beginStrategy(strategy: OnboardingStrategy) = navigator.beginStrategy(strategy)
}
