/*
 * Gson model of a confirm dialog's title and message; each is an empty string when missing.
 */
package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class JSConfirmDialogData(
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
) : JsonData()
