package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A space's notification setting; [id] is the space's. */
class NotificationSettingsData(@SerializedName("id") val id: String = "", @SerializedName("name") val name: String = "", @SerializedName("enabled") var enabled: Boolean = false) : JsonData()
