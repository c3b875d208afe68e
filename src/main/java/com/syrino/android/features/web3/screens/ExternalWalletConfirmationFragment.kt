/*
 * A wallet confirmation screen holding an ExternalWalletConfirmationModel, which drives the
 * onboarding navigator.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class ExternalWalletConfirmationFragment : MBFragment(R.string.wallet_confirmation_title) {
    val viewModel = ExternalWalletConfirmationModel()
}
