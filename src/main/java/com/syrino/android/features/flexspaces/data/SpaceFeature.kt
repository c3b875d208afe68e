package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A feature a space has turned on. */
class SpaceFeature(@SerializedName("type") val type: OwnableSpaceFeature = OwnableSpaceFeature.FEED) : Serializable {
    fun toOwnableSpaceFeature() = type
}
