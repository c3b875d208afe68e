/*
 * Holds the account step's action button; strategy reads the shared onboarding navigator on each
 * access.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

class ExternalAccountManagementFragmentModel {
    val actionButtonModel = ButtonModel()
    val strategy get() = ExternalOnboarding.navigator
}
