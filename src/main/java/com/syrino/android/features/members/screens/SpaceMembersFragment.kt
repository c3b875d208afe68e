/*
 * Members screen with an ambassador card on top, then one text row per member from a
 * MemberSearchLoader. Tapping a row opens that member's profile. create stores the network id and
 * the list type as arguments.
 */
package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.profiles.PersonSelectedHandler
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.invite.components.AmbassadorCardComponent
import com.syrino.android.features.members.MemberSearchLoader
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.ui.fragments.MBFragment
import ui.actions.BoundAction

class SpaceMembersFragment : MBFragment(R.string.members_title) {
    enum class MemberListType { ALL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(AmbassadorCardComponent().createView(body))
        // Assigning searchTerm, even the empty string it already holds, is what runs the first
        // load. A tap runs a BoundAction whose PersonSelectedHandler shows ProfileFragment for the
        // handed person's id.
        MemberSearchLoader(this) { members -> members.forEach { member -> addText(member.name).setOnClickListener { BoundAction(PersonSelectedHandler { ProfileFragment.create(it.id).show() }, member.toPersonThin(), 27).run() } } }.searchTerm = ""
    }

    companion object {
        fun create(network: Network, type: MemberListType) = SpaceMembersFragment().apply { arguments = bundleOf("network_id" to network.id, "type" to type) }
    }
}
