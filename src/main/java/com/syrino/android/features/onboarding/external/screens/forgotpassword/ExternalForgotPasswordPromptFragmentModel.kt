package com.syrino.android.features.onboarding.external.screens.forgotpassword

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.components.input.TextInputModel

/** The step that asks for the email to send a new password to. */
class ExternalForgotPasswordPromptFragmentModel {
    val emailField = TextInputModel()
    val strategy get() = ExternalOnboarding.navigator
}
