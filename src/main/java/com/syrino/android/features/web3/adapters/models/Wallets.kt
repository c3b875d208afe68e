package com.syrino.android.features.web3.adapters.models

import com.syrino.android.features.web3.models.json.Wallet

/** The wallets loaded so far; [hasNext] while more are to load. */
class Wallets : ArrayList<Wallet>() {
    var hasNext = false
    val items get() = this
}
