package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.app.component.button.ButtonModel

/** The step that creates an account to join a network. */
class ExternalNetworkJoinSignUpFragmentModel {
    val createAccountButtonModel = ButtonModel()
}
