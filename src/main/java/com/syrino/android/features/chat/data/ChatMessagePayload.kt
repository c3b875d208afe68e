package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class ChatMessagePayload(@SerializedName("text") val text: String = "") : JsonData()
