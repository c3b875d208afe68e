package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A chat conversation as the server sends it. */
class ConversationData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
