package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A space of the network: what every kind of space has. */
open class Space(@SerializedName("id") val id: Long = 0) : Serializable {
    companion object {
        var selected: Space? = null
    }
}
