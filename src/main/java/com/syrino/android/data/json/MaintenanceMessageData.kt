package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** What the server says while it is down for maintenance. */
class MaintenanceMessageData(@SerializedName("message") val message: String = "") : JsonData()
