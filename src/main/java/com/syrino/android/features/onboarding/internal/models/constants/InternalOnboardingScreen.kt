/*
 * Lists the internal onboarding screens, each paired with the string resource used as its title.
 */
package com.syrino.android.features.onboarding.internal.models.constants

import com.syrino.android.R

enum class InternalOnboardingScreen(val title: Int) {
    PLAN_SELECTION(R.string.onboarding_plan_selection),
    PAYMENT_CONFIRMATION(R.string.onboarding_payment),
    WALLET_CONFIRMATION(R.string.onboarding_wallet),
    MEMBERSHIP_STATUS(R.string.onboarding_membership_status),
}
