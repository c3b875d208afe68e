package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** One occurrence of an event: [event] is the event's id, 0 for none. */
class EventInstanceData(@SerializedName("id") val event: Long = 0) : JsonData()
