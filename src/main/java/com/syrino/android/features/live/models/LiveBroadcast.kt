package com.syrino.android.features.live.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/** A live broadcast of a room. */
class LiveBroadcast(@SerializedName("id") val id: Long = 0) : Serializable {
    /** Invites [members] to speak in this broadcast. */
    fun inviteAttendees(handler: SubscriptionHandler, members: List<User>, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "POST", "/live_broadcasts/$id/speaker_invites", mapOf("user_ids" to members.map { it.id }), JsonObject::class.java,
            MNConsumer<JsonObject> { onSuccess.run() }, onError)

    companion object {
        /** No broadcast yet. */
        @JvmStatic
        fun empty() = LiveBroadcast()
    }
}
