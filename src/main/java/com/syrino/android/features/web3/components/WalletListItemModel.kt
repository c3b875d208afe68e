/*
 * A wallet list row pairing a wallet with its button model; markIdle forwards to the button.
 */
package com.syrino.android.features.web3.components

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.web3.models.json.Wallet

class WalletListItemModel(val wallet: Wallet) {
    val button = ButtonModel()

    fun markIdle() = button.markIdle()
}
