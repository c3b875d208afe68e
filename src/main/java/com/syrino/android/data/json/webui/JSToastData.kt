package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName

/** From a web page: a toast of style [type] ("success", "error", ...). */
class JSToastData(
    @SerializedName("message") val message: String = "",
    @SerializedName("type") val type: String = "",
)
