/*
 * Holds the sign-out button's loading flag as Compose state. onSignOutClicked launches App.signOut
 * in the caller's scope and returns that Job; onSignedOut runs when the consumer given to signOut
 * is called.
 */
package com.syrino.android.features.mfa.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MFASetupRequiredFragmentModel : ViewModel() {
    var signOutButtonLoading by mutableStateOf(false)

    fun onSignOutClicked(scope: CoroutineScope, onSignedOut: () -> Any?) = scope.launch {
        App.signOut(null, MNConsumer { onSignedOut() })
    }
}
