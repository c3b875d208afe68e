package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.screens.MemberFeedFragment

class NavigateToFeed(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = MemberFeedFragment.create()
}
