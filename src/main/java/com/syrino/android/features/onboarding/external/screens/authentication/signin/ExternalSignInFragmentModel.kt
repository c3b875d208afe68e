package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.ui.components.input.TextInputModel

/** Onboarding: sign in. */
class ExternalSignInFragmentModel {
    val emailField = TextInputModel()
}
