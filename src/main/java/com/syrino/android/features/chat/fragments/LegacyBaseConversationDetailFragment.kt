package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.features.chat.data.Conversation

/** The older conversation screen: its badge always loads the messages again. */
class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    override val badgeClickId = 16

    companion object {
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }
    }
}
