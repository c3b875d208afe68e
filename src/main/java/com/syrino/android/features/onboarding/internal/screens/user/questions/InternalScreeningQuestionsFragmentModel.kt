package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.features.onboarding.internal.InternalOnboarding

/** Joining a bundle: the questions it asks first. */
class InternalScreeningQuestionsFragmentModel {
    fun goForward() = InternalOnboarding.navigator.goForward()
}
