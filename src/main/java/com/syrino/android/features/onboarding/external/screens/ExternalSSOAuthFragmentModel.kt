package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel

/** The step that signs in through the network's single sign-on. */
class ExternalSSOAuthFragmentModel : BaseExternalOnboardingComposeFragmentModel() {
    val signInButton = ButtonModel()
}
