package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope

/** Mutes the screen's conversation on the server, or unmutes it when muted. */
class ConversationMuteCoroutine(private val fragment: BaseConversationDetailFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val conversation = fragment.conversation
        Api.call(fragment, "PATCH", "/conversations/${conversation.id}", mapOf("muted" to !conversation.isMuted), Conversation::class.java,
            MNConsumer<Conversation> {
                conversation.isMuted = it.isMuted
                ToastUtil.showDefault(if (it.isMuted) R.string.conversation_muted else R.string.conversation_unmuted)
            }, MNConsumer(DialogUtil::showError))
    }
}
