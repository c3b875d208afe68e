/*
 * A fragment titled signed_out_title whose splash model uses that same resource as its screen
 * step.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.ExternalSplashModel
import com.syrino.android.ui.fragments.MBFragment

class ExternalSplashComposeFragment : MBFragment(R.string.signed_out_title) {
    val viewModel = ExternalSplashModel(R.string.signed_out_title)
}
