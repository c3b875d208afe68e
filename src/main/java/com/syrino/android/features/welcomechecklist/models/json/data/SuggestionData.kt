package com.syrino.android.features.welcomechecklist.models.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** Something the welcome checklist suggests doing, and the link that does it. */
class SuggestionData(@SerializedName("title") val title: String = "", @SerializedName("action_url") val actionUrl: String? = null) : JsonData()
