package com.syrino.android.features.events.screens

import com.syrino.android.R
import com.syrino.android.data.models.Event
import com.syrino.android.ui.fragments.MBFragment

/** Who answered [event], a list for each answer; [currentList] is the one shown. */
class RsvpMembersFragment : MBFragment(R.string.rsvp_members_title) {
    var event = Event()
    val lists = mutableListOf<RsvpMembersList>()
    var currentList = 0

    fun getCurrentChildFragment(): Any? = lists.getOrNull(currentList)
}
