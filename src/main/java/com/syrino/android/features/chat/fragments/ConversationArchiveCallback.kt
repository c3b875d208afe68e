/*
 * A consumer that ignores its argument and shows the conversation_archived success toast each time
 * it accepts one.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.models.utils.ToastUtil

/** [conversation] was archived from the chat list. */
class ConversationArchiveCallback(private val conversation: Conversation, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) = ToastUtil.showSuccess(R.string.conversation_archived)
}
