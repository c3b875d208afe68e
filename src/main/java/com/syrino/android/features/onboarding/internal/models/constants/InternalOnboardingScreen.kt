package com.syrino.android.features.onboarding.internal.models.constants

import androidx.annotation.StringRes
import com.syrino.android.R

/** The steps of onboarding into a network the user runs, with their titles. */
enum class InternalOnboardingScreen(@StringRes val title: Int) {
    PLAN_SELECTION(R.string.internal_onboarding_plan_selection_title),
}
