package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A post as the server sends it. */
class PostData(@SerializedName("id") val id: Long = 0, @SerializedName("title") val title: String = "") : JsonData()
