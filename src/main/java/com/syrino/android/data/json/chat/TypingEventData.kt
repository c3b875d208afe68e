package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** Realtime event: a member is typing in a conversation. */
class TypingEventData(@SerializedName("user_name") val userName: String = "") : JsonData()
