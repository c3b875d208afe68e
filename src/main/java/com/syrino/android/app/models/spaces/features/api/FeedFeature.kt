/*
 * Gson and Serializable model of a feed's sort and filter setup: the default sort id plus the
 * filter and sort entries, each list empty unless sent. The two has- checks report whether either
 * list holds entries.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedFeature(
    @SerializedName("default_feed_sort_id") val defaultFeedSortId: Long = 0,
    @SerializedName("feed_filters") val feedFilters: List<FeedQueryEntryData> = emptyList(),
    @SerializedName("feed_sorts") val feedSorts: List<FeedQueryEntryData> = emptyList(),
) : Serializable {
    fun hasFeedFilters() = feedFilters.isNotEmpty()

    fun hasFeedSorts() = feedSorts.isNotEmpty()
}
