package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A pass to an event held elsewhere, at [externalEventLink]. */
class EventPassData(@SerializedName("external_event_link") val externalEventLink: String? = null) : JsonData()
