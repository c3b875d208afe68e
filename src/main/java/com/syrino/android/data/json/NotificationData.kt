package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A notification: what it links to. */
class NotificationData(@SerializedName("id") val id: Long = 0, @SerializedName("link") val link: String? = null) : JsonData()
