package com.syrino.android.features.mfa.viewmodels

import androidx.lifecycle.ViewModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MFASetupRequiredFragmentModel : ViewModel() {
    /** Signs out in [scope]; [onSignedOut] runs once the server has answered. */
    fun onSignOutClicked(scope: CoroutineScope, onSignedOut: () -> Any?) = scope.launch {
        App.signOut(null, MNConsumer { onSignedOut() })
    }
}
