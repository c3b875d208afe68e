package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The step that picks a plan. */
class ExternalPlanSelectionFragmentModel : BaseExternalOnboardingComposeFragmentModel() {
    fun isSignedIn() = User.signedIn != null

    /** Begins [type] at [screen]; the flags are the caller's and don't change the steps. */
    fun beginStrategy(type: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen, vararg flags: Boolean) = strategy.beginStrategy(type, screen)
}
