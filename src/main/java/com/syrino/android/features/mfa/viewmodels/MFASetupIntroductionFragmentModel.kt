/*
 * View model holding the two-factor setup payload. Its Factory builds it with that payload
 * whatever class is requested, casting unchecked, because the default factory cannot pass
 * constructor arguments.
 */
package com.syrino.android.features.mfa.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.mfa.data.MFASetupPayload

class MFASetupIntroductionFragmentModel(val payload: MFASetupPayload) : ViewModel() {
    class Factory(private val payload: MFASetupPayload) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MFASetupIntroductionFragmentModel(payload) as T
    }
}
