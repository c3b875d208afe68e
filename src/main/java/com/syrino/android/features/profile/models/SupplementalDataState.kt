package com.syrino.android.features.profile.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError

/**
 * The load state of a profile's supplemental data. Only Error carries what a retry needs.
 */
sealed class SupplementalDataState {
    object Loading : SupplementalDataState()

    object Success : SupplementalDataState()

    /** Loading failed with [error]; [retry] loads again. */
    class Error(val error: CommandError, val retry: MNAction) : SupplementalDataState()
}
