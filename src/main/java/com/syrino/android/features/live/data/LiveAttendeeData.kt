package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A member in a live room. */
class LiveAttendeeData(@SerializedName("attendee_id") val attendeeId: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
