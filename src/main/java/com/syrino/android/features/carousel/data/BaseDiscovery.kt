package com.syrino.android.features.carousel.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A carousel of suggestions; [moreLink] leads to all of them. */
open class BaseDiscovery(@SerializedName("title") val title: String = "", @SerializedName("more_link") val moreLink: String = "") : JsonData()
