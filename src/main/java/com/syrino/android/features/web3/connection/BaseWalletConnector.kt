package com.syrino.android.features.web3.connection

/** Connects a crypto wallet: [message] is what the wallet signs for [action]. */
open class BaseWalletConnector(val action: String, val walletAddress: String) {
    var message = ""

    fun createMessage(action: String, walletAddress: String) = "Syrino asks wallet $walletAddress to $action"
}
