package com.syrino.android.features.live.views.fragments

import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.members.MemberSearchLoader

/** Invite members of the network to speak in a live room: those found by the search, and those picked. */
class InviteSpeakerFragment : LiveSpaceParticipantsFragment(R.string.live_invite_speaker_title) {
    class SelectedMembersModel {
        val memberList = mutableListOf<User>()
    }

    private val memberSearch = MemberSearchLoader(this) { members -> members.forEach { addText(it.name) } }
    private val selectedMembers = SelectedMembersModel()

    fun memberSearchModel() = memberSearch

    fun selectedMembersModel() = selectedMembers
}
