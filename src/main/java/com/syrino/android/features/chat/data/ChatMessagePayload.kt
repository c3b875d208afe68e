package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A message that arrived in a conversation. */
class ChatMessagePayload(@SerializedName("text") val text: String = "") : JsonData()
