package com.syrino.android.features.onboarding.external.screens.forgotpassword

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The note that a new password was sent. */
class ExternalAlertPasswordSentFragmentModel {
    val strategy get() = ExternalOnboarding.navigator
}
