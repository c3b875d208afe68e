package com.syrino.android.features.onboarding.external.models.constants

import androidx.annotation.StringRes
import com.syrino.android.R

/** A step of signed-out onboarding, by its title. */
enum class ExternalOnboardingScreen(@StringRes val step: Int) { PLAN_SELECTION(R.string.onboarding_plan_selection) }
