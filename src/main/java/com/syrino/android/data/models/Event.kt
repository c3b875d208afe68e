package com.syrino.android.data.models

import android.content.Intent
import android.provider.CalendarContract
import com.google.gson.annotations.SerializedName
import com.syrino.android.presenters.utils.SubscriptionHandler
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
    val currentInstance get() = Instance(instanceIndex)

    class Instance(val index: Int)

    fun addToCalendar(handler: SubscriptionHandler) = handler.viewContext.startActivity(
        Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, name)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startsAt)
    )
}
