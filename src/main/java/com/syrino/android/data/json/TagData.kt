package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A space tag as the server sends it. */
class TagData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
