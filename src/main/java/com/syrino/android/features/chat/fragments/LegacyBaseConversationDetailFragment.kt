package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.features.chat.data.Conversation

class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    override val badgeClickId = 16

    /** The screen's action: loads the messages again. */
    fun performAction() = refresh()

    companion object {
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }
    }
}
