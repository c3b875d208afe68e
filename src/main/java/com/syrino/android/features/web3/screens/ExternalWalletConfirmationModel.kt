/*
 * Forwards to the shared ExternalOnboarding navigator: beginStrategy starts the given strategy and
 * goForward moves to the next step. It holds no state.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

class ExternalWalletConfirmationModel {
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = ExternalOnboarding.navigator.beginStrategy(strategy)

    fun goForward() = ExternalOnboarding.navigator.goForward()
}
