package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.ui.components.input.TextInputModel
import com.syrino.android.ui.utils.DialogUtil

/** The step that asks for the email address to send the user's networks to. */
class ExternalNetworkListPromptFragmentModel : BaseExternalOnboardingComposeFragmentModel() {
    val emailInput = TextInputModel()

    fun showInvalidEmailError() = DialogUtil.showError(R.string.invalid_email)
}
