package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A file attached to content. */
class AssetData(@SerializedName("name") val name: String = "", @SerializedName("url") val url: String = "") : JsonData()
