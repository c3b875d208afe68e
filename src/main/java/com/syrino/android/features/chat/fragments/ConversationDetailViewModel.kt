/*
 * Wraps a conversation; the id is read on each access, so it follows later changes.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation

class ConversationDetailViewModel(private val conversation: Conversation) {
    val conversationId get() = conversation.id

    fun getConversation() = conversation
}
