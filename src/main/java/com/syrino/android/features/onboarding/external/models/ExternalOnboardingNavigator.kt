package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.OnboardingNavigator

/** Signed-out onboarding's navigator: [ExternalOnboarding.navigator]. */
typealias ExternalOnboardingNavigator = OnboardingNavigator
