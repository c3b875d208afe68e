/*
 * Screens that a strategy can begin at, each holding its step's string resource; NONE holds 0.
 */
package com.syrino.android.features.onboarding.external.models.constants

import androidx.annotation.StringRes
import com.syrino.android.R

enum class ExternalOnboardingScreen(@StringRes val step: Int) { NONE(0), PLAN_SELECTION(R.string.onboarding_plan_selection) }
