package com.syrino.android.features.feed.shared

import com.syrino.android.app.callbacks.MNAction

/** A screen that shows a feed under the network's branding. */
interface FeedScreenHost {
    fun refreshBranding(onRefreshed: MNAction)
}
