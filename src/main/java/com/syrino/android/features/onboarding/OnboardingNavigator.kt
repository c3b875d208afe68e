package com.syrino.android.features.onboarding

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Runs an onboarding strategy: its steps one after another, each a screen on the navigator's back stack. */
class OnboardingNavigator : BaseExternalStrategy() {
    private var steps: List<Int> = emptyList()
    private var index = 0
    var strategyType: OnboardingStrategy? = null
        private set

    /** The step shown now. */
    val currentScreenType get() = steps.getOrNull(index)

    /** Starts onboarding over: no steps are left to go forward to. */
    fun beginLaunch() {
        steps = emptyList()
        index = 0
    }

    /** Starts [strategy] at its step titled [step], or at its first step. */
    fun beginStrategy(strategy: OnboardingStrategy, step: Int = 0) {
        strategyType = strategy
        steps = strategy.steps
        index = steps.indexOf(step).coerceAtLeast(0)
        show()
    }

    /** Begins [strategy] at [screen]. */
    fun beginStrategy(strategy: OnboardingStrategy, screen: ExternalOnboardingScreen) {
        strategyType = strategy
        steps = strategy.steps
        index = steps.indexOf(screen.step).coerceAtLeast(0)
        show()
    }

    /** The way through onboarding being run: this navigator's steps. */
    val currentStrategy get() = this

    fun beginCompletion() = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun goForward() {
        if (index < steps.lastIndex) {
            index++
            show()
        }
    }

    fun goBack() {
        if (index > 0) index--
        FragmentNavigator.handleBackPressed()
    }

    private fun show() {
        currentScreen.value = steps[index]
        FragmentNavigator.showFragment(OnboardingStepFragment.create(steps[index]))
    }
}
