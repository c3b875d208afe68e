package com.syrino.android.features.web3.connection.walletconnect.session

/** How the app presents itself to wallets over WalletConnect. */
class WalletConnectConfig(val _name: String, val _url: String, val _description: String, val _icon: String)
