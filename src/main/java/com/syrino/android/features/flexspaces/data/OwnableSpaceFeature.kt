/*
 * Gson maps the server's feature strings to these constants, and each constant carries the string
 * resource used as its tab title; an unknown string parses to null.
 */
package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.R

enum class OwnableSpaceFeature(val title: Int) {
    @SerializedName("feed") FEED(R.string.space_feature_feed),
    @SerializedName("space_page") SPACE_PAGE(R.string.space_feature_page),
    @SerializedName("events") EVENTS(R.string.space_feature_events),
    @SerializedName("course") COURSE(R.string.space_feature_course),
}
