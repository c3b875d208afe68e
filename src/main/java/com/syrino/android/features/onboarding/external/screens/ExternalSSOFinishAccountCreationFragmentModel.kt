package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The step that finishes an account made through single sign-on. */
class ExternalSSOFinishAccountCreationFragmentModel {
    val buttonModel = ButtonModel()
    val strategy get() = ExternalOnboarding.navigator
}
