/*
 * Holds, as Compose state, whether the token prompt's continue button is loading.
 */
package com.syrino.android.features.mfa.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class MFATokenPromptFragmentModel : ViewModel() {
    var continueButtonLoading by mutableStateOf(false)
}
