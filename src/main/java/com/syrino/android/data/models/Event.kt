/*
 * Gson-mapped event with the calls that act on it. fetchEventPass posts a pass request for the
 * signed-in user. handleRsvpClick patches the answer and changes rsvp only after the server
 * accepts it. addToCalendar opens the system calendar's insert screen.
 */
package com.syrino.android.data.models

import android.content.Intent
import android.provider.CalendarContract
import com.google.gson.annotations.SerializedName
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.TagData
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.events.EventInfoComposite
import java.io.Serializable

/** An event of the network and the signed-in member's answer to it; [exportUrl] is its calendar file. */
class Event(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("export_url") val exportUrl: String = "",
    @SerializedName("starts_at") val startsAt: Long = 0,
    @SerializedName("rsvp") var rsvp: String = "",
    @SerializedName("instance_index") val instanceIndex: Int = 0,
) : Serializable {
    @SerializedName("creator") val creator = Person()
    /**
     * Builds a new Instance on every read; nothing is cached.
     */
    val currentInstance get() = Instance(instanceIndex)

    class Instance(val index: Int)
    @SerializedName("creator_only_rsvp") var creatorOnlyRsvp = false
    @SerializedName("space_tag") val spaceTag = TagData()

    /**
     * Runs on the navigator's shared handler; User.current() throws IllegalStateException before
     * any request is sent if nobody is signed in.
     */
    fun fetchEventPass(composite: EventInfoComposite, onSuccess: MNConsumer<Any?>, onError: MNConsumer<Any?>) =
        Api.call(FragmentNavigator.subscriptionHandler, "POST", "/events/$id/event_passes", mapOf("user_id" to User.current().id),
            JsonObject::class.java, onSuccess, onError)

    /**
     * rsvp is set before onSuccess runs, so onSuccess already sees the new value; on failure rsvp
     * keeps its old value and onError receives Unit, not the error.
     */
    fun handleRsvpClick(handler: SubscriptionHandler, response: RsvpResponse, onSuccess: MNAction, onError: MNConsumer<Unit>) =
        Api.call(handler, "PATCH", "/events/$id", mapOf("rsvp" to response.value), JsonObject::class.java,
            MNConsumer<JsonObject> { rsvp = response.value; onSuccess.run() }, MNConsumer { onError.accept(Unit) })

    /**
     * The calendar reads the begin time as epoch milliseconds; startsAt is passed unchanged, and
     * no end time is given.
     */
    fun addToCalendar(handler: SubscriptionHandler) = handler.viewContext.startActivity(
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, name)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startsAt)
    )
}
