package com.syrino.android.features.profile.models

sealed class SupplementalDataState {
    object Loading : SupplementalDataState()

    object Success : SupplementalDataState()
}
