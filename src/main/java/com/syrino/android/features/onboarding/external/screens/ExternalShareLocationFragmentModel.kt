package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The step that asks for the member's location. */
class ExternalShareLocationFragmentModel {
    fun goForward() = ExternalOnboarding.navigator.goForward()
}
