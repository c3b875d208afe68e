package com.syrino.android.data.json.gif

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A page of GIF search results from Tenor. */
class TenorGifData(@SerializedName("results") val results: List<Result> = emptyList()) : JsonData() {
    class Result(@SerializedName("url") val url: String = "") : JsonData()
}
