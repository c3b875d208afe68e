package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.members.screens.SpaceMembersFragment

class NavigateToMembersDirectory(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = SpaceMembersFragment.create(Network.current(), SpaceMembersFragment.MemberListType.ALL)
}
