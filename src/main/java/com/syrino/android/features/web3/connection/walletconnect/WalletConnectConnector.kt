package com.syrino.android.features.web3.connection.walletconnect

import com.syrino.android.features.web3.connection.BaseWalletConnector

/** Connects a wallet over WalletConnect. */
class WalletConnectConnector(action: String, walletAddress: String) : BaseWalletConnector(action, walletAddress) {
    /** The start of the links that open the wallet app. */
    fun createProviderPrefix() = "wc:"
}
