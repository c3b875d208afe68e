/*
 * An event pass; its external link is null when the server omits it.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class EventPassData(@SerializedName("external_event_link") val externalEventLink: String? = null) : JsonData()
