package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class ConversationData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
