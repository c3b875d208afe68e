/*
 * Footer state: Next is shown by default, and Back does nothing until set.
 */
package com.syrino.android.features.onboarding.internal.component

class InternalOnboardingFooterModel {
    var nextButtonVisible = true
    var onBackClickHandler: () -> Unit = {}
}
