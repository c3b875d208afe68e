package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.syrino.android.features.chat.component.detail.ChatTextMessageBinder
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.ui.components.headers.HeaderComponent

/** A conversation whose messages show under their sender and time, with a box to write the next one. */
class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    override val badgeClickId = 16
    override val messageBinder get() = ConversationMessageBinder(this, ChatTextMessageBinder())
    val headerComponent = HeaderComponent()
    val composer by lazy { Composer() }

    /** The message being written. */
    inner class Composer : EditText(viewContext) {
        fun clearDraft() = setText("")

        /** Drops a draft of nothing but blanks. */
        fun clearDraftIfNecessary() {
            if (text.isBlank()) clearDraft()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(composer)
        body.addView(headerComponent.createView(body))
    }

    fun updateTitle() {
        titleView.text = conversation.name
    }

    fun post(block: () -> Unit) = requireView().post(block)

    fun shouldShowElevation() = conversation.isLiveSpaceChat

    fun shouldShowTimestamps() = !conversation.isLiveSpaceChat

    /** The screen's action: loads the messages again. */
    fun performAction() = refresh()

    var initialLoad = true
    var lastScrollTime = 0L

    fun shouldMarkMessagesRead() = conversation.unreadCount > 0

    companion object {
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }

        /** The chat list takes [conversation] as it is now. */
        fun updateConversations(conversation: Conversation) = Conversations.registerConversation(conversation)
    }
}
