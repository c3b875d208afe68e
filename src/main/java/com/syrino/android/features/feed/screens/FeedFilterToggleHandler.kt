package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer

/** A checkbox toggled on the feed query screen: 2 a filter (ticked or not), 0 the sort picked. */
class FeedFilterToggleHandler(private val fragment: FeedQueryFragment, private val kind: Int) : MNConsumer<Int> {
    override fun acceptThrows(arg: Int) {
        val feature = fragment.getSpace().feedFeature
        val query = fragment.getFeedQuery()
        if (kind == 2) feature.feedFilters[arg].id.let { if (!query.filterIds.remove(it)) query.filterIds += it }
        else if (kind == 0) query.sortId = feature.feedSorts[arg].id
    }
}
