/*
 * Pages through a broadcast's live attendees, PAGE_SIZE at a time, and keeps their models in
 * startMembers. Iteration and the picking adapter both walk startMembers in order. Selecting and
 * disabling only flip flags on those models.
 */
package com.syrino.android.features.live.models

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.live.components.LiveSelectableAttendeeModel
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.presenters.utils.SubscriptionHandler
import live.attendees.AttendeeFetchConsumer

/** The attendees of broadcast [broadcastId], fetched a page at a time, that speakers are picked from. */
class LiveSelectableAttendees(private val broadcastId: Long) : Iterable<LiveSelectableAttendeeModel> {
    var hasNext = true
    var page = 0
    val startMembers = mutableListOf<LiveSelectableAttendeeModel>()

    override fun iterator() = startMembers.iterator()

    fun selectMemberAt(index: Int) {
        // index is a position in startMembers; outside its range this throws.
        startMembers[index].isSelected = true
    }

    /**
     * Disables every attendee that has not been picked yet.
     */
    fun disableAllUnselected() = startMembers.filterNot { it.isSelected }.forEach { it.isEnabled = false }

    /**
     * page++ builds the offset from the current page, then advances the page as the request is
     * made. So page 0 gives offset 0, and the next call uses page 1, giving offset 20. Both
     * results and errors go to AttendeeFetchConsumer.
     */
    fun fetchNext(handler: SubscriptionHandler, callback: MNConsumer<Any>) =
        Api.call(handler, "GET", "/live_broadcasts/$broadcastId/live_attendees?offset=${page++ * PAGE_SIZE}&limit=$PAGE_SIZE", null,
            object : TypeToken<ListData<LiveAttendeeData>>() {}.type,
            MNConsumer<ListData<LiveAttendeeData>> { AttendeeFetchConsumer(this, callback, 0).accept(it.items) }, AttendeeFetchConsumer(this, callback, 1))

    companion object {
        const val PAGE_SIZE = 20
    }
}
