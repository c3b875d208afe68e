package com.syrino.android.features.onboarding.internal.component

/** The foot of an onboarding step: a Back button and, when visible, a Next button. */
class InternalOnboardingFooterModel {
    var nextButtonVisible = true
    var onBackClickHandler: () -> Unit = {}
}
