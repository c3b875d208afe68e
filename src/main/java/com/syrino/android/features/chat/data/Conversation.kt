package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import java.io.Serializable

/** A chat conversation of the signed-in user. */
class Conversation(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("muted") var isMuted: Boolean = false,
    @SerializedName("unread_count") var unreadCount: Int = 0,
    /** The message the conversation is to open at, when one was asked for. */
    @SerializedName("go_to_message") var goToMessageData: String = "",
) : Serializable {
    var typingUserName: String? = null
    var lastMessage: String? = null

    companion object {
        @JvmStatic
        fun handleTypingEvent(conversation: Conversation, data: TypingEventData) {
            conversation.typingUserName = data.userName
            Conversations.forceUpdate()
        }

        @JvmStatic
        fun handleChatMessage(conversation: Conversation, message: ChatMessagePayload) = receive(conversation, message.text)

        @JvmStatic
        fun handleMessageReply(reply: ChatMessageReplyData, conversation: Conversation) = receive(conversation, reply.text)

        @JvmStatic
        fun handleChatRemoved(conversation: Conversation, data: ChatRemovedData) {
            Conversations.removeConversationById(conversation.id)
            Conversations.forceUpdate()
        }

        private fun receive(conversation: Conversation, text: String) {
            conversation.typingUserName = null
            conversation.lastMessage = text
            conversation.unreadCount++
            Conversations.forceUpdate()
        }
    }
}
