package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedFeature(@SerializedName("default_feed_sort_id") val defaultFeedSortId: Long = 0) : Serializable
