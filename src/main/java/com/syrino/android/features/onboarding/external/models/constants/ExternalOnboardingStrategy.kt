package com.syrino.android.features.onboarding.external.models.constants

import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStepFragment

private fun step(title: Int): () -> Fragment = { OnboardingStepFragment.create(title) }

/** A path through onboarding, by the screen it starts with. */
enum class ExternalOnboardingStrategy(val firstScreen: () -> Fragment) {
    PLAN_MODIFICATION({ OnboardingStepFragment.create(R.string.onboarding_plan_selection) }),
    COMPLETION(step(R.string.onboarding_completion)),
    ACCOUNT_MANAGEMENT(step(R.string.onboarding_account)),
    EXTERNAL_GATES(step(R.string.onboarding_gates)),
    PAID_SIGN_UP(step(R.string.onboarding_plan_selection)),
    ACCESSGATED_JOINABLE_SIGN_UP(step(R.string.onboarding_gates)),
    ACCESSGATED_NONJOINABLE_SIGN_UP(step(R.string.onboarding_gates)),
    NONACCESSGATED_JOINABLE_SIGN_UP(step(R.string.onboarding_plan_selection)),
    NONACCESSGATED_NONJOINABLE_SIGN_UP(step(R.string.onboarding_plan_selection)),
}
