package com.syrino.android.features.onboarding.external.models.constants

import androidx.fragment.app.Fragment
import com.syrino.android.features.onboarding.external.screens.ExternalForgotPasswordPromptFragment

/** A path through onboarding, by the screen it starts with. */
enum class ExternalOnboardingStrategy(val firstScreen: () -> Fragment) {
    FORGOT_PASSWORD(::ExternalForgotPasswordPromptFragment),
}
