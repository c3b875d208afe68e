/*
 * A wallet's JSON id and address; the all-default Wallet() serves as the empty selection.
 */
package com.syrino.android.features.web3.models.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class Wallet(@SerializedName("id") val id: Long = 0, @SerializedName("address") val address: String = "") : JsonData()
