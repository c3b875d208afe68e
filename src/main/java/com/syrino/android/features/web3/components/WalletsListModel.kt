/*
 * Keeps the wallets list and, by default, adds a wallet by POSTing its body to /wallets. The
 * created wallet is appended to walletsList before the callback gets it, and errors go to a
 * ForwardingConsumer wrapping the same callback. The handler is a var, so it can be replaced or
 * set to null.
 */
package com.syrino.android.features.web3.components

import app.listeners.ForwardingConsumer
import app.wallet.WalletCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import java.util.function.BiConsumer

class WalletsListModel : BaseComponentModel() {
    val walletsList: MutableList<Wallet> = Wallets()

    var onAddWalletHandler: BiConsumer<CreateWalletBody, WalletCallback>? = BiConsumer { body, callback ->
        Api.call(null, "POST", "/wallets", body, Wallet::class.java, MNConsumer<Wallet> { walletsList += it; callback.accept(it) }, ForwardingConsumer(25, callback))
    }
}
