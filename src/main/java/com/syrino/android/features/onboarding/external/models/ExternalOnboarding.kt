package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The state of signed-out onboarding: what the user typed, and where they are going. */
object ExternalOnboarding {
    class UserCredentials {
        var email = ""
    }

    class Navigator {
        var strategy: ExternalOnboardingStrategy? = null
            private set

        fun beginStrategy(strategy: ExternalOnboardingStrategy) {
            this.strategy = strategy
            FragmentNavigator.showFragment(strategy.firstScreen())
        }
    }

    val userCredentials = UserCredentials()
    val navigator = Navigator()
}
