package com.syrino.android.features.onboarding.external.models

import androidx.annotation.StringRes

/** The model of a launch screen that stands for step [screen] of the launch strategy. */
class ExternalSplashModel(@StringRes val screen: Int) : BaseExternalOnboardingComposeFragmentModel() {
    var isFadeEnded = false
        private set

    fun markFadeEnded() {
        isFadeEnded = true
        markDirty()
    }
}
