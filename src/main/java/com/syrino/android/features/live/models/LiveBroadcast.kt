package com.syrino.android.features.live.models

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.live.data.ChimeMeetingData
import java.io.Serializable

/** A live broadcast of a room. */
class LiveBroadcast(@SerializedName("id") val id: Long = 0) : Serializable {
    /** The video meeting it runs in, and who is in it. */
    var meeting: ChimeMeetingData? = null
    var attendees: List<*> = emptyList<Any>()

    companion object {
        /** Joins [broadcast]'s video meeting with [attendees]; [onStarted] hears when it is up. */
        @JvmStatic
        fun startMeeting(broadcast: LiveBroadcast, onStarted: MNConsumer<Void>, meeting: ChimeMeetingData, attendees: List<*>) {
            broadcast.meeting = meeting
            broadcast.attendees = attendees
            @Suppress("UNCHECKED_CAST")
            (onStarted as MNConsumer<Any?>).accept(null)
        }

        /** No broadcast yet. */
        @JvmStatic
        fun empty() = LiveBroadcast()
    }
}
