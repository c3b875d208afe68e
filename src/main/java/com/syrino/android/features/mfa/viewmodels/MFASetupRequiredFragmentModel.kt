package com.syrino.android.features.mfa.viewmodels

import androidx.lifecycle.ViewModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MFASetupRequiredFragmentModel : ViewModel() {
    fun onSignOutClicked(scope: CoroutineScope, onSignedOut: () -> Any?) = scope.launch {
        App.signOut(null, MNConsumer { onSignedOut() })
    }
}
