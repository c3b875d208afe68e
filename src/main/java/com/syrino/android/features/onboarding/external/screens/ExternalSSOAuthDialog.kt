/*
 * On a result, the single sign-on dialog is first dismissed and then the shared onboarding
 * navigator moves forward; @JvmStatic makes the handler callable on the class from Java.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.dialogs.MBDialog

/** Signing in through the network's single sign-on. */
class ExternalSSOAuthDialog : MBDialog() {
    companion object {
        @JvmStatic
        fun handleActionResult(dialog: ExternalSSOAuthDialog) {
            dialog.dismiss()
            ExternalOnboarding.navigator.goForward()
        }
    }
}
