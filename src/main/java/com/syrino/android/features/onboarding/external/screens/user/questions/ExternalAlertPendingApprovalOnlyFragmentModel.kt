package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The notice that the join request waits for approval; its button leaves it. */
class ExternalAlertPendingApprovalOnlyFragmentModel {
    fun onAlertAction() = ExternalOnboarding.navigator.goBack()
}
