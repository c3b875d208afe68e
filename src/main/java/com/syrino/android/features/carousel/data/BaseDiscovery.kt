/*
 * JSON data for a discovery: a title and a more link, each defaulting to an empty string.
 */
package com.syrino.android.features.carousel.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

open class BaseDiscovery(@SerializedName("title") val title: String = "", @SerializedName("more_link") val moreLink: String = "") : JsonData()
