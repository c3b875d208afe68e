/*
 * Keeps the process-wide list of the user's conversations and publishes copies of it through a
 * StateFlow. refresh replaces the list from the server, and registerConversation inserts or
 * replaces by id. removeConversationById deletes without publishing, so callers follow it with
 * forceUpdate.
 */
package com.syrino.android.features.chat.data

import app.callbacks.actions.CompletionConsumer
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import kotlinx.coroutines.flow.MutableStateFlow

object Conversations {
    private val conversations = mutableListOf<Conversation>()

    /**
     * Starts empty and holds whatever copy forceUpdate last set.
     */
    val updates = MutableStateFlow<List<Conversation>>(emptyList())

    @JvmStatic
    fun getList(): List<Conversation> = conversations.toList()

    @JvmStatic
    fun getCount() = conversations.size

    @JvmStatic
    fun refresh() = Api.call(null, "GET", "/users/${User.current().id}/conversations", null,
        object : TypeToken<ListData<Conversation>>() {}.type, MNConsumer<ListData<Conversation>> {
            conversations.clear()
            // Archived conversations in the response are dropped before the list is stored.
            conversations += it.items.filterNot(Conversation::isArchived)
            forceUpdate()
        }, CompletionConsumer(15, null))

    @JvmStatic
    fun registerConversation(conversation: Conversation) {
        val index = conversations.indexOfFirst { it.id == conversation.id }
        // An id that is already present is replaced in place and keeps its index, so one at index
        // 3 stays at 3; a new id goes to the end.
        if (index < 0) conversations += conversation else conversations[index] = conversation
        forceUpdate()
    }

    @JvmStatic
    fun removeConversationById(id: Long) {
        conversations.removeAll { it.id == id }
    }

    @JvmStatic
    fun forceUpdate() {
        // Sets a fresh copy of the current list as the flow's value.
        updates.value = getList()
    }
}
