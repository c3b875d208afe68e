/*
 * Holds a Gson-mapped live space: its id and name, defaulting to 0 and an empty string.
 */
package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class LiveSpaceData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
