package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A price plan of a bundle; [isNotPaid] while the member has not paid for it yet. */
class Plan(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("is_not_paid") val isNotPaid: Boolean = false,
    @SerializedName("free") val isFree: Boolean = false,
    @SerializedName("token_gated") val isTokenGated: Boolean = false,
) : JsonData()
