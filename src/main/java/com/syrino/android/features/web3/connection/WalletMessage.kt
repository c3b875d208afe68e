package com.syrino.android.features.web3.connection

import com.google.gson.Gson
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** What a wallet signs: that [walletAddress] agrees to [action]. */
class WalletMessage(val action: String, val walletAddress: String) {
    fun toMessage(): MNString = MNString.fromStringRes(R.string.wallet_sign_message, walletAddress, action)

    fun toJsonString(): String = Gson().toJson(this)
}
