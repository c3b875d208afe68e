/*
 * A suspend function object that, when invoked, requests the conversation with the given data's id
 * and passes the parsed result to a callback dispatcher. The consumer given to that dispatcher
 * opens a LegacyBaseConversationDetailFragment for a Conversation, and errors go to
 * DialogUtil.showError.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The members picked already have conversation [data]: it is loaded and opened. */
class ConversationMembersLoader(private val fragment: ConversationMemberFragment, private val data: ConversationData, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Api.call(fragment, "GET", "/conversations/${data.id}", null, ConversationData::class.java,
        CallbackDispatcher(Conversation.GoToMessageData(), MNConsumer<Conversation> { LegacyBaseConversationDetailFragment.create(it).show() }, 15),
        MNConsumer(DialogUtil::showError))
}
