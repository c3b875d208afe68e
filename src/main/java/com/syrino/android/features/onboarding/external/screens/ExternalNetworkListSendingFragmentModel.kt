/*
 * The model for the step that sends the network list; sendComplete starts at false, and collectors
 * of the flow get its latest value.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import kotlinx.coroutines.flow.MutableStateFlow

class ExternalNetworkListSendingFragmentModel : BaseExternalOnboardingComponentFragmentModel() {
    val sendComplete = MutableStateFlow(false)
}
