package com.syrino.android.features.onboarding.internal.models.constants

import com.syrino.android.R

enum class InternalOnboardingScreen(val title: Int) {
    PLAN_SELECTION(R.string.internal_onboarding_plan_selection_title),
}
