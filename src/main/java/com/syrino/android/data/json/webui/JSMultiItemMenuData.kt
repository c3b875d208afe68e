/*
 * Gson model of a menu: a title plus item labels kept in list order, both empty when the JSON
 * omits them.
 */
package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class JSMultiItemMenuData(
    @SerializedName("title") val title: String = "",
    @SerializedName("items") val items: List<String> = emptyList(),
) : JsonData()
