package com.syrino.android.features.onboarding.external.models

import androidx.lifecycle.ViewModel
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.OnboardingStrategy
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.dialogs.MessageDialog

open class BaseExternalOnboardingComponentFragmentModel : ViewModel() {
    val navigator = OnboardingNavigator()

    fun beginStrategy(strategy: OnboardingStrategy) = navigator.beginStrategy(strategy)

    /** The join request was approved: onboarding completes. */
    fun onInviteRequestAccepted(data: InviteRequestUpdateData) = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun onInviteRequestRejected() =
        MessageDialog.create(MNString.fromStringRes(R.string.invite_request_title), MNString.fromStringRes(R.string.invite_request_rejected)).show()
}
