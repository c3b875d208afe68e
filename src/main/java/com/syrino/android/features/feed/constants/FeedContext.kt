package com.syrino.android.features.feed.constants

/** Where a post is shown. */
object FeedContext {
    const val FEED = 0
    const val DETAIL = 1

    @JvmStatic
    fun isDetailMode(feedContext: Int) = feedContext == DETAIL
}
