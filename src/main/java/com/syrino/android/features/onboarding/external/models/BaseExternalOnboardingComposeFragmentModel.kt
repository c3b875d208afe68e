package com.syrino.android.features.onboarding.external.models

/** Base of the models of signed-out onboarding's screens: [strategy] runs their steps. */
open class BaseExternalOnboardingComposeFragmentModel {
    val strategy get() = ExternalOnboarding.navigator
    val strategyType get() = strategy.strategyType
}
