package com.syrino.android.features.live.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A live broadcast of a room. */
class LiveBroadcast(@SerializedName("id") val id: Long = 0) : Serializable {
    companion object {
        /** No broadcast yet. */
        @JvmStatic
        fun empty() = LiveBroadcast()
    }
}
