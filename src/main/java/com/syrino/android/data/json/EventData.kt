package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** An event post as the server sends it. */
class EventData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
