package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.models.Person

class ChatMessageData(@SerializedName("id") val id: Long = 0, @SerializedName("user") val user: Person = Person()) : JsonData()
