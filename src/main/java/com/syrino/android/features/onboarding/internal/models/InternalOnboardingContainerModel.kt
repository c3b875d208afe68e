package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.navigation.FragmentNavigator

/** The onboarding steps, each a screen on the navigator's back stack. */
class InternalOnboardingContainerModel {
    fun previousScreen() = FragmentNavigator.handleBackPressed()
}
