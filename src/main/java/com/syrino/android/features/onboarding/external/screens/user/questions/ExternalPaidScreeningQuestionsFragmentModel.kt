package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** Onboarding: the questions a paid network asks before joining. */
class ExternalPaidScreeningQuestionsFragmentModel {
    fun goForward() = ExternalOnboarding.navigator.goForward()
}
