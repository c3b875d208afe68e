package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.features.EventFeature
import java.io.Serializable

/** A space that owns content. */
open class OwnableSpace(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : Serializable {
    @SerializedName("has_live_events") var hasLiveEvents = false

    /** Where the server keeps this space. */
    open val apiPath get() = "/spaces/$id"
    val eventFeature get() = EventFeature(this)

    companion object {
        /** The space [id] as loaded: the current network, or else one known by its id only. */
        @JvmStatic
        fun get(id: Long) = Network.selected?.takeIf { it.id == id } ?: OwnableSpace(id)
    }
}
