/*
 * Shows a default toast with the muted or unmuted string, chosen from the fragment's conversation
 * isMuted flag as it stands at the moment of the call.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/** Tells whether the screen's conversation is muted now. */
class ConversationMuteCoroutine(private val fragment: BaseConversationDetailFragment) {
    suspend operator fun invoke(scope: CoroutineScope) =
        ToastUtil.showDefault(if (fragment.conversation.isMuted) R.string.conversation_muted else R.string.conversation_unmuted)
}
