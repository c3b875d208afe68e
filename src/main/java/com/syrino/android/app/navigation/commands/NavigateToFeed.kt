/*
 * Navigation command that opens a space's feed, titled with the feed string, then runs its
 * callback.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment

class NavigateToFeed(val spaceId: Long, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = BaseSpaceFeedFragment(R.string.space_feature_feed).apply {
        // Only a space other than the current network gets a SPACE_ID argument; for the network,
        // no arguments are set here.
        if (spaceId != Network.current().id) arguments = bundleOf(BaseSpaceFeedFragment.SPACE_ID to spaceId)
    }
}
