package com.syrino.android.features.feed.models

/** A card of a feed. */
interface FeedCard {
    val id: Long
}
