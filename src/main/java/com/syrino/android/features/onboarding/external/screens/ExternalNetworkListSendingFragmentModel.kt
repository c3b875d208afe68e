package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Sends the networks list to the member's email; [sendComplete] once sent. */
class ExternalNetworkListSendingFragmentModel : BaseExternalOnboardingComponentFragmentModel() {
    val sendComplete = MutableStateFlow(false)
}
