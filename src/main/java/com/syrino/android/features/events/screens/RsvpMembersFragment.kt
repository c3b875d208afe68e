package com.syrino.android.features.events.screens

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.fragments.MBFragment

/** Who answered [event], a list for each answer; [currentList] is the one shown. */
class RsvpMembersFragment : MBFragment(R.string.rsvp_members_title) {
    var event = Event()
    val lists = mutableListOf<RsvpMembersList>()
    var currentList = 0

    /** Adds the list of the members who answered [response]. */
    fun addMembersList(space: OwnableSpace, response: RsvpResponse) {
        lists += RsvpMembersList(RsvpMembersList.Card(event.id)).also { it.rsvpType = response }
        addText(response.value)
    }

    /** Loads the list of [response] again, for the event's date [instanceIndex]. */
    fun refreshMembersList(instanceIndex: String, response: RsvpResponse) = lists.filter { it.rsvpType == response }.forEach {
        it.updateInstance(instanceIndex.toInt())
        it.refreshList()
    }

    fun getCurrentChildFragment(): Any? = lists.getOrNull(currentList)
}
