/*
 * Holds Gson-mapped meeting data: the meeting id string and the broadcast id, which default to an
 * empty string and 0.
 */
package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class ChimeMeetingData(@SerializedName("meeting_id") val meetingId: String = "") : JsonData() {
    @SerializedName("live_broadcast_id") val broadcastId = 0L
}
