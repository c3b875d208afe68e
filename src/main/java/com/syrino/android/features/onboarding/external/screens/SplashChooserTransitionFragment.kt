package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.ExternalSplashModel
import com.syrino.android.ui.fragments.MBFragment

class SplashChooserTransitionFragment : MBFragment(R.string.onboarding_account) {
    val viewModel = ExternalSplashModel(R.string.onboarding_account)
}
