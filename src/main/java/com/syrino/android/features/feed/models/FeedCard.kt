package com.syrino.android.features.feed.models

interface FeedCard {
    val id: Long
}
