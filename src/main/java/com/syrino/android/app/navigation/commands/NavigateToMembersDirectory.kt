/*
 * Navigation command that opens a space's members list, then runs its callback.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment

class NavigateToMembersDirectory(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    /**
     * The current network's id gets the space members screen listing ALL. Any other id gets the
     * general members list, titled with the members string and given query options created from
     * null.
     */
    override fun createFragment() = if (spaceId == Network.current().id) SpaceMembersFragment.create(Network.current(), SpaceMembersFragment.MemberListType.ALL)
        else GeneralMembersListFragment.forBundleMembersFiltered(MBApplication.context.getString(R.string.members_title), spaceId, MemberQueryOptions.create(null))
}
