package com.syrino.android.data.models.shared

import com.google.gson.annotations.SerializedName

class Avatar(
    @SerializedName("id") val personId: Long = 0,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
) {
    var updateTrackingMode = false
}
