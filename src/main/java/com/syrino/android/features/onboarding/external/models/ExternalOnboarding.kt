package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.OnboardingNavigator

/** Signed-out onboarding: what the user typed so far, and the steps. */
object ExternalOnboarding {
    class UserCredentials {
        var email = ""
        var directJoin = true
    }

    val userCredentials = UserCredentials()
    val navigator = OnboardingNavigator()
}
