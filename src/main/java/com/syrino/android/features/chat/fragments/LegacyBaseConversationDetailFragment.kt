package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.features.chat.data.Conversation

class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    override val badgeClickId = 16
    var initialLoad = true
    var lastScrollTime = 0L

    fun shouldMarkMessagesRead() = conversation.unreadCount > 0

    companion object {
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }
    }
}
