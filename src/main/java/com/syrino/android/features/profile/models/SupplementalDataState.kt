package com.syrino.android.features.profile.models

/** Whether a member's further profile data is in. */
sealed class SupplementalDataState {
    object Loading : SupplementalDataState()

    object Success : SupplementalDataState()
}
