package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** From a web page: who the page's header is about, and the colour of the line under it. */
class JSHeaderAttributionData(
    @SerializedName("super_title") val superTitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("line_color") val lineColor: String? = null,
) : JsonData()
