package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchScreen
import com.syrino.android.ui.fragments.MBFragment

/** The signed-out start of the app. */
class ExternalOnboardingContainerFragment : MBFragment(R.string.signed_out_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(ComposeView(requireContext()).apply { setContent { NetworkSearchScreen() } })
    }
}
