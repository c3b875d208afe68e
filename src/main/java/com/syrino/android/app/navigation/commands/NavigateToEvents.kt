package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.events.screens.EventsFragment

class NavigateToEvents(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = EventsFragment.create(Network.current(), EventsFragment.UPCOMING)
}
