/*
 * A ViewModel base for onboarding fragments that begins strategies on its own navigator. When an
 * invite request is accepted, it starts the COMPLETION strategy; when one is rejected, it shows an
 * error dialog.
 */
package com.syrino.android.features.onboarding.external.models

import androidx.lifecycle.ViewModel
import com.syrino.android.R
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.OnboardingStrategy
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.utils.DialogUtil

open class BaseExternalOnboardingComponentFragmentModel : ViewModel() {
    /**
     * A new navigator for each model instance, separate from ExternalOnboarding.navigator, so
     * strategies begun here only move this one.
     */
    val navigator = OnboardingNavigator()

    fun beginStrategy(strategy: OnboardingStrategy) = navigator.beginStrategy(strategy)

    fun onInviteRequestAccepted(data: InviteRequestUpdateData) = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun onInviteRequestRejected() = DialogUtil.showError(R.string.invite_request_rejected)
}
