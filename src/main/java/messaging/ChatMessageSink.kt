package messaging

import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation

/** Hands each message that arrives to [conversation]. */
class ChatMessageSink(private val conversation: Conversation) {
    fun accept(payload: ChatMessagePayload) = Conversation.handleChatMessage(conversation, payload)
}
