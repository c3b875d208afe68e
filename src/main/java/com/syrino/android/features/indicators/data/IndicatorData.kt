package com.syrino.android.features.indicators.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** How much is new in a space, as the server counts it. */
class IndicatorData(@SerializedName("space_id") val spaceId: Long = 0, @SerializedName("count") val count: Int = 0) : JsonData()
