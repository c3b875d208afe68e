/*
 * Fetches a conversation's messages with a GET to its messages path, parsed as ListData of
 * ChatMessageData. The TypeToken keeps the generic type past erasure, and the result and any error
 * go straight to the given consumers.
 */
package com.syrino.android.features.chat.services

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.presenters.utils.SubscriptionHandler

class ChatMessagesServiceImpl {
    fun getMessages(handler: SubscriptionHandler, conversationId: Long, onSuccess: MNConsumer<ListData<ChatMessageData>>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "GET", "/conversations/$conversationId/messages", null, object : TypeToken<ListData<ChatMessageData>>() {}.type, onSuccess, onError)
}
