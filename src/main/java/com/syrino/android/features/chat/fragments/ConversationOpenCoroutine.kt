/*
 * Each call builds a new legacy conversation detail screen from the held conversation and shows
 * it.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation
import kotlinx.coroutines.CoroutineScope

class ConversationOpenCoroutine(private val fragment: ConversationListFragment, private val conversation: Conversation) {
    suspend operator fun invoke(scope: CoroutineScope) = LegacyBaseConversationDetailFragment.create(conversation).show()
}
