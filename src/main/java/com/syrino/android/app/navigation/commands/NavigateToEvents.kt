/*
 * Navigation command that opens a space's upcoming events, then runs its callback.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.events.screens.EventsFragment

class NavigateToEvents(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    /**
     * The current network object is reused when its id matches; any other id gets a new
     * OwnableSpace built from the id alone.
     */
    override fun createFragment() = EventsFragment.create(Network.current().takeIf { it.id == spaceId } ?: OwnableSpace(spaceId), EventsFragment.UPCOMING)
}
