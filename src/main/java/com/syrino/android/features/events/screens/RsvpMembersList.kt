/*
 * Holds one answer's members for one date of an event. refreshList fetches them, replaces members
 * and rows, then tells membersListener and an optional callback. paginate moves the date by one
 * and reloads, then reports the new index to instanceChangeListener. rows mirrors members by
 * position, so notifyItemChanged can mark the selected member.
 */
package com.syrino.android.features.events.screens

import app.callbacks.dispatch.CallbackDispatcher
import app.dispatch4.SwitchConsumer2
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.json.ListData

class RsvpMembersList(val card: Card) {
    /** An event and the date of it that is picked. */
    class Card(val eventId: Long, var instanceIndex: Int = 0)

    var rsvpType = RsvpResponse.YES
    var instanceIndex = 0
        private set
    var members = emptyList<String>()
        private set
    var instanceChangeListener: MNConsumer<Int>? = null
    var membersListener: MNConsumer<List<MemberData>>? = null
    var hasMembers = false
    var isLoading = true
    var selectedMember: MemberData? = null
    val rows = mutableListOf<String>()
    var footer = ""
        private set

    fun updateFooter() {
        // Shows the busy text while loading. Once loaded, the footer is empty when members exist
        // and shows the no-members text when there are none.
        footer = if (isLoading) MBApplication.context.getString(R.string.busy) else if (hasMembers) "" else MBApplication.context.getString(R.string.rsvp_no_members)
    }

    /** Draws [member]'s row again, as a list does: once the current step is over. */
    fun notifyItemChanged(member: MemberData?) = AppUtil.runOnUiThread {
        // A null member or an unknown name gives -1, and nothing changes; with duplicate names
        // only the first row is redrawn.
        val index = members.indexOf(member?.name)
        // The selected member gets a "✓ " prefix, and any other member gets its plain name back.
        if (index >= 0) rows[index] = if (member == selectedMember) "✓ ${member!!.name}" else member!!.name
    }

    fun updateInstance(index: Int) {
        instanceIndex = index
    }

    fun refreshList(onLoaded: MNAction? = null) = Api.call(null, "GET", "/events/${card.eventId}/rsvps?instance_index=$instanceIndex", null,
        object : TypeToken<ListData<MemberData>>() {}.type, MNConsumer<ListData<MemberData>> { page ->
            members = page.items.map { it.name }
            // Rows are rebuilt from the names, so any check mark is dropped until
            // notifyItemChanged runs again.
            rows.clear()
            rows += members
            SwitchConsumer2(this, membersListener, 8).accept(page.items)
            onLoaded?.run()
        }, CallbackDispatcher(4))

    fun paginate(direction: PaginationDirection, onLoaded: MNAction) {
        // NEXT adds one, and any other direction subtracts one: from 2, NEXT gives 3 and PREVIOUS
        // gives 1.
        updateInstance(instanceIndex + if (direction == PaginationDirection.NEXT) 1 else -1)
        // The listener hears the new index only after the page has loaded, and before onLoaded
        // runs.
        refreshList { instanceChangeListener?.accept(instanceIndex); onLoaded.run() }
    }
}
