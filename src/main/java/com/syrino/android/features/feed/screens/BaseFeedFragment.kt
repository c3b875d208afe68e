/*
 * Gives each feed screen a FeedComponent and refreshes its empty state when a refresh completes.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.features.feed.shared.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen of posts. */
open class BaseFeedFragment(titleRes: Int) : MBFragment(titleRes) {
    val feedComponent = FeedComponent()

    fun onRefreshComplete() = feedComponent.refreshEmptyState()
}
