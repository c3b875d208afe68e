package com.syrino.android.features.onboarding

/** A way through onboarding: the titles of its steps, in order. */
interface OnboardingStrategy {
    val steps: List<Int>
}
