/*
 * One welcome checklist item from JSON, with defaults of an empty title and no action URL.
 */
package com.syrino.android.features.welcomechecklist.models.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class SuggestionData(@SerializedName("title") val title: String = "", @SerializedName("action_url") val actionUrl: String? = null) : JsonData()
