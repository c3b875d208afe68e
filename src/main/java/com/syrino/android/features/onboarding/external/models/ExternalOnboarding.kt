package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.OnboardingStepFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The state of signed-out onboarding: what the user typed, and where they are going. */
object ExternalOnboarding {
    class UserCredentials {
        var email = ""
        var directJoin = true
    }

    class Navigator {
        var strategy: ExternalOnboardingStrategy? = null
            private set

        fun beginStrategy(strategy: ExternalOnboardingStrategy) {
            this.strategy = strategy
            FragmentNavigator.showFragment(strategy.firstScreen())
        }

        /** Begins [strategy] at [screen] rather than at its first. */
        fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen) {
            this.strategy = strategy
            FragmentNavigator.showFragment(OnboardingStepFragment.create(screen.step))
        }

        fun beginCompletion() = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

        fun goBack() = FragmentNavigator.handleBackPressed()
    }

    val userCredentials = UserCredentials()
    val navigator = Navigator()
}
