package com.syrino.android.features.settings.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The state of the two-factor sign-in settings. */
class MFASettingsFragmentModel {
    val resetLoading = mutableStateOf(false)
    var isMFAResetConfirmationButtonLoading by resetLoading
}
