/*
 * Holds the sign-in step's email input model and its button model; it has no behaviour of its own.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.ui.components.input.TextInputModel

class ExternalSignInFragmentModel {
    val emailField = TextInputModel()
    val buttonModel = ButtonModel()
}
