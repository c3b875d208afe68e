package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A segment of a network's members, as the server sends it. */
class SegmentData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
