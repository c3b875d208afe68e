package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.MemberData
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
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
    /** "private", "group", "all_members" or "thread". */
    @SerializedName("type") val type: String = "private",
    /** The other member of a private conversation. */
    @SerializedName("paired_member") val pairedMember: MemberData? = null,
) : Serializable {
    var typingUserName: String? = null
    var lastMessage: String? = null
    val previousPageLoadStrategy = PageLoadStrategy()
    val nextPageLoadStrategy = PageLoadStrategy()

    val isSingleUser get() = type == "private"
    val isGroupChat get() = type == "group"
    val isAllMemberChat get() = type == "all_members"
    val isThread get() = type == "thread"

    private fun update(handler: SubscriptionHandler, changes: Map<String, Any>, onDone: MNConsumer<Conversation>) =
        Api.call(handler, "PATCH", "/conversations/$id", changes, Conversation::class.java, onDone, MNConsumer(DialogUtil::showError))

    fun toggleMute(handler: SubscriptionHandler, onToggled: MNAction) = update(handler, mapOf("muted" to !isMuted), MNConsumer {
        isMuted = it.isMuted
        onToggled.run()
    })

    fun archive(handler: SubscriptionHandler, onArchived: MNConsumer<Any?>) = update(handler, mapOf("archived" to true), MNConsumer {
        Conversations.removeConversationById(id)
        Conversations.forceUpdate()
        onArchived.accept(it)
    })

    fun markRead(handler: SubscriptionHandler) = update(handler, mapOf("unread_count" to 0), MNConsumer { unreadCount = 0 })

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
