/*
 * Builds the WalletMessage for the constructor's action and address. createMessage makes a fresh
 * message without changing message, and personalSign passes WalletService's signature straight to
 * onSigned.
 */
package com.syrino.android.features.web3.connection

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.stubs.WalletService

/** Connects a crypto wallet: [message] is what the wallet signs for [action]. */
open class BaseWalletConnector(val action: String, val walletAddress: String) {
    var message = WalletMessage(action, walletAddress)

    fun createMessage(action: String, walletAddress: String) = WalletMessage(action, walletAddress)

    fun personalSign(address: String, message: String, onSigned: MNConsumer<in String>, onError: MNConsumer<in CommandError>) =
        onSigned.accept(WalletService.personalSign(address, message))
}
