package com.syrino.android.features.feed.models

import com.syrino.android.app.models.spaces.api.OwnableSpace

/** What a feed shows: the filters ticked and the sort picked. */
class FeedQuery {
    val filterIds = mutableSetOf<Long>()
    var sortId = 0L

    fun synchronize(space: OwnableSpace) {
        if (sortId == 0L) sortId = space.feedFeature.defaultFeedSortId
    }

    fun hasFilter(id: Long) = id in filterIds

    fun isSort(id: Long) = id == sortId
}
