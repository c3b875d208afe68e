package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** From a web page: the header's right button, as a text or an icon. */
class JSHeaderButtonData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("icon") val iconResource: Int = 0,
) : JsonData() {
    fun hasTextUpdate() = !text.isNullOrBlank()

    fun hasIconUpdate() = iconResource != 0
}
