/*
 * Whether a user is online; false with id 0 when the fields are absent.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class PresenceData(@SerializedName("user_id") val userId: Long = 0, @SerializedName("online") val online: Boolean = false) : JsonData()
