/*
 * Pairs a wallets list composite with a Model that extends the external onboarding model. Model
 * creates its footer model eagerly, so footerModel, though nullable, starts non-null.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding: picks the wallet to sign up with; Next goes on with it. */
class ExternalSelectWalletFragment : MBFragment(R.string.wallet_select_title) {
    class Model : BaseExternalOnboardingComposeFragmentModel() {
        val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel()
    }

    val walletsListComposite = WalletsListComposite()
    val viewModel = Model()
}
