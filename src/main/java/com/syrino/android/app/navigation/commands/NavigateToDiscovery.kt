/*
 * Navigation command that shows the discovery screen for a space id, then runs its callback.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.discovery.screens.DiscoveryFragment

class NavigateToDiscovery(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = DiscoveryFragment.create(spaceId)
}
