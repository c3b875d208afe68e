package com.syrino.android.features.web3.components

/** The confirm step of paying with a wallet, with [model]'s bundle, plan and wallet. */
class ConfirmWalletComposite(val model: ConfirmWalletModel)
