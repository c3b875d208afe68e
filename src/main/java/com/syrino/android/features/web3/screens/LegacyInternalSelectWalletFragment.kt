/*
 * Exposes the parent's wallets list and confirm button under the names walletsListComposite and
 * selectButton.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment

class LegacyInternalSelectWalletFragment : InternalSelectWalletFragment() {
    val walletsListComposite get() = walletsComponent
    val selectButton get() = confirmButton
}
