/*
 * Payload of an event announcing new coursework, with its title.
 */
package com.syrino.android.features.indicators.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class NewCourseworkEventData(@SerializedName("title") val title: String = "") : JsonData()
