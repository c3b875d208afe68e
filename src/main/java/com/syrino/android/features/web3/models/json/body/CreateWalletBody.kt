package com.syrino.android.features.web3.models.json.body

import com.google.gson.annotations.SerializedName

/** A wallet to add, by its address. */
class CreateWalletBody(@SerializedName("address") val address: String = "")
