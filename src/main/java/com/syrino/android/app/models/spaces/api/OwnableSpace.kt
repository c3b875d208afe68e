package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A space that a member owns. */
class OwnableSpace(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
) : Serializable
