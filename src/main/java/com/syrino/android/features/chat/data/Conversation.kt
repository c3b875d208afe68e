/*
 * Holds one conversation as the server sends it and can be serialized into a fragment's arguments.
 * Alongside it sits transient state for an open screen: one item's message data, the item list and
 * the message loader. Server edits go out as a PATCH of this conversation, and local fields change
 * only in the success callback. The static handlers apply typing, message, reply and removal
 * events to a conversation and then republish the shared Conversations list. Message rows reuse
 * this class: item() makes a copy that carries one message.
 */
package com.syrino.android.features.chat.data

import app.actions4.SwitchedAction
import app.callbacks.actions.CompletionConsumer
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/**
 * A chat conversation of the signed-in user. Its message list holds one Conversation an item, each
 * carrying its [messageData].
 */
class Conversation(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("muted") var isMuted: Boolean = false,
    @SerializedName("unread_count") var unreadCount: Int = 0,
    @SerializedName("go_to_message") var goToMessageData: GoToMessageData = GoToMessageData(),
    /** "private", "group", "all_members", "thread" or "live_space". */
    @SerializedName("type") val type: String = "private",
    @SerializedName("paired_member") val pairedMember: MemberData? = null,
    @SerializedName("archived") val isArchived: Boolean = false,
) : Serializable {
    /**
     * Points at a message to jump to; an id of 0 means none, so isNotEmpty returns false for it.
     */
    class GoToMessageData(@SerializedName("message_id") val messageId: Long = 0) : Serializable {
        fun isNotEmpty() = messageId != 0L
    }

    /**
     * Name of whoever is typing; receive clears it when a message or reply arrives.
     */
    var typingUserName: String? = null
    /**
     * Text of the latest received message or reply, set only by receive.
     */
    var lastMessage: String? = null
    /**
     * These fields are transient, so neither Gson nor Java serialization writes them.
     */
    @Transient var messageData = ChatMessageData()
    @Transient var items = mutableListOf<Conversation>()
    @Transient var getMessages = GetMessagesUseCaseImpl(ChatMessagesServiceImpl())

    val isLiveSpaceChat get() = type == "live_space"
    val isPrivateChat get() = type == "private"

    /**
     * Matches with equals, which this class does not override, so only the same instance is found;
     * any other object gives -1.
     */
    fun getItemPosition(item: Conversation) = items.indexOf(item)

    /**
     * A position outside items throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int) = items[position]

    /**
     * Both strategies start with hasMore false.
     */
    val previousPageLoadStrategy = PageLoadStrategy()
    val nextPageLoadStrategy = PageLoadStrategy()

    /**
     * Same test as isPrivateChat.
     */
    val isSingleUser get() = type == "private"
    val isGroupChat get() = type == "group"
    val isAllMemberChat get() = type == "all_members"
    val isThread get() = type == "thread"

    /**
     * Sends the changes to this conversation's path. The parsed Conversation goes to onDone and a
     * failure goes to onError, with the handler passed on to Api.call.
     */
    private fun update(handler: SubscriptionHandler, changes: Map<String, Any>, onDone: MNConsumer<Conversation>, onError: MNConsumer<Any>) =
        Api.call(handler, "PATCH", "/conversations/$id", changes, Conversation::class.java, onDone, onError)

    /**
     * Sends the negation of the local flag, so muted false sends true. The server's returned value
     * is then copied back before onToggled runs, so the local flag changes only on success.
     */
    fun toggleMute(handler: SubscriptionHandler, onToggled: MNAction) = update(handler, mapOf("muted" to !isMuted), MNConsumer {
        isMuted = it.isMuted
        onToggled.run()
    }, CompletionConsumer(7, null))

    /**
     * On success, runs a SwitchedAction for this conversation that wraps onArchived and passes it
     * the returned Conversation.
     */
    fun archive(handler: SubscriptionHandler, onArchived: MNConsumer<Any?>) = update(handler, mapOf("archived" to true), MNConsumer {
        SwitchedAction(this, MNAction { onArchived.accept(it) }, 2).run()
    }, CompletionConsumer(8, null))

    /**
     * Asks for unread_count 0 and clears the local count only on success. The completion consumer
     * gets Conversations.forceUpdate as its action.
     */
    fun markRead(handler: SubscriptionHandler) = update(handler, mapOf("unread_count" to 0), MNConsumer { unreadCount = 0 }, CompletionConsumer(6, MNAction(Conversations::forceUpdate)))

    companion object {
        // Takes only the id and name from data; all other fields keep their defaults, so the type
        // stays "private". The given message loader replaces the default one.
        @JvmStatic
        fun create(data: ConversationData, getMessages: GetMessagesUseCaseImpl, getStarter: GetConversationStarterUseCaseImpl) =
            Conversation(data.id, data.name).also { it.getMessages = getMessages }

        // Copies only the name, then hands the same conversation object to onUpdated.
        @JvmStatic
        fun onConversationData(conversation: Conversation, onUpdated: MNConsumer<Any?>, data: ConversationData) {
            conversation.name = data.name
            onUpdated.accept(conversation)
        }

        // Copies the id, name and type but no flags, counters or transient lists, then attaches
        // one message. The adapter tells such rows from its opening text by their class.
        fun item(conversation: Conversation, message: ChatMessageData) =
            Conversation(conversation.id, conversation.name, type = conversation.type).also { it.messageData = message }

        // Stores the typer's name and republishes the whole list so list screens can show it.
        @JvmStatic
        fun handleTypingEvent(conversation: Conversation, data: TypingEventData) {
            conversation.typingUserName = data.userName
            Conversations.forceUpdate()
        }

        // A new or edited message is treated the same way; isNewMessage is not checked.
        @JvmStatic
        fun handleChatMessage(conversation: Conversation, message: ChatMessagePayload) = receive(conversation, message.message.text)

        @JvmStatic
        fun handleMessageReply(reply: ChatMessageReplyData, conversation: Conversation) = receive(conversation, reply.text)

        // Removes by the conversation's own id, then republishes so observers see it gone.
        @JvmStatic
        fun handleChatRemoved(conversation: Conversation, data: ChatRemovedData) {
            Conversations.removeConversationById(conversation.id)
            Conversations.forceUpdate()
        }

        // The typing name is cleared, the text stored and the unread count raised by one (2
        // becomes 3). Only then is the list republished, so observers see all three changes at
        // once.
        private fun receive(conversation: Conversation, text: String) {
            conversation.typingUserName = null
            conversation.lastMessage = text
            conversation.unreadCount++
            Conversations.forceUpdate()
        }
    }
}
