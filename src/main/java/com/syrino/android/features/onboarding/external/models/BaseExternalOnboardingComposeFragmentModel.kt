package com.syrino.android.features.onboarding.external.models

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Base of the models of signed-out onboarding's screens: [strategy] runs their steps. */
open class BaseExternalOnboardingComposeFragmentModel : BaseComponentModel() {
    val strategy get() = ExternalOnboarding.navigator
    val strategyType get() = strategy.strategyType
}
