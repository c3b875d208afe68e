/*
 * Holds a broadcast's id, its meeting data and its attendees. startMeeting fills in the last two
 * before signalling, and inviteAttendees posts speaker invites for this id. The class is
 * Serializable so fragments can pass it in argument bundles.
 */
package com.syrino.android.features.live.models

import app.callbacks.actions.CompletionConsumer
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/** A live broadcast of a room. */
class LiveBroadcast(@SerializedName("id") val id: Long = 0) : Serializable {
    /**
     * Null until startMeeting sets it.
     */
    var meeting: ChimeMeetingData? = null
    var attendees: List<*> = emptyList<Any>()

    /**
     * Sends only the users' ids, under user_ids. onSuccess is wrapped in CompletionConsumer, and
     * onError receives the CommandError.
     */
    fun inviteAttendees(handler: SubscriptionHandler, members: List<User>, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "POST", "/live_broadcasts/$id/speaker_invites", mapOf("user_ids" to members.map { it.id }), JsonObject::class.java,
            CompletionConsumer(17, onSuccess), onError)

    companion object {
        @JvmStatic
        fun startMeeting(broadcast: LiveBroadcast, onStarted: MNConsumer<Void>, meeting: ChimeMeetingData, attendees: List<*>) {
            broadcast.meeting = meeting
            broadcast.attendees = attendees
            // onStarted is typed for Void, so the cast lets null be passed. It runs only after the
            // meeting and attendees are stored.
            @Suppress("UNCHECKED_CAST")
            (onStarted as MNConsumer<Any?>).accept(null)
        }

        @JvmStatic
        fun empty() = LiveBroadcast()
    }
}
