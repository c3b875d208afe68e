package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chat conversation of the signed-in user. */
class Conversation(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("muted") var isMuted: Boolean = false,
    @SerializedName("unread_count") var unreadCount: Int = 0,
    /** The message the conversation is to open at, when one was asked for. */
    @SerializedName("go_to_message") var goToMessageData: String = "",
) : Serializable
