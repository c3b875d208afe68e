package com.syrino.android.data.json.webui

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** From a web page: leave it, back or on to a link, with or without a result. */
class JSReturnToAppData(
    @SerializedName("link") val link: String? = null,
    @SerializedName("data") val data: JsonElement? = null,
) {
    val isEmpty get() = link == null && data == null
    val isLink get() = link != null
    val isData get() = data != null

    fun asLink() = link!!

    fun asDataJson() = data.toString()
}
