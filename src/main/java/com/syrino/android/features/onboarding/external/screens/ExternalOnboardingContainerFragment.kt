package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The signed-out start of the app. */
class ExternalOnboardingContainerFragment : MBFragment(R.string.signed_out_title)
