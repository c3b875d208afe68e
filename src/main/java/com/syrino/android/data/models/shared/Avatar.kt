package com.syrino.android.data.models.shared

import com.google.gson.annotations.SerializedName

/** A member's picture: their initials; a blank one stands for "see more". */
class Avatar(
    @SerializedName("id") val personId: Long = 0,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
) {
    /** Whether the picture marks the member's presence. */
    var updateTrackingMode = false
}
