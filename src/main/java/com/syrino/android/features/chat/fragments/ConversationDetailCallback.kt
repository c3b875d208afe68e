/*
 * A consumer that ignores its argument, runs ChatFragmentAction(2), and then shows the
 * conversation_archived success toast, in that order.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.ToastUtil

/** The conversation of [fragment] was archived: the screen closes. */
class ConversationDetailCallback(private val fragment: BaseConversationDetailFragment, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        ChatFragmentAction(2).run()
        ToastUtil.showSuccess(R.string.conversation_archived)
    }
}
