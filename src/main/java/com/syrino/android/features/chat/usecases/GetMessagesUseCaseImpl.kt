/*
 * Exposes ChatMessagesServiceImpl as an invokable use case. Each call passes the handler, the
 * conversation id and both consumers unchanged to getMessages, so the request, parsing and error
 * routing all belong to the service.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.presenters.utils.SubscriptionHandler

class GetMessagesUseCaseImpl(private val service: ChatMessagesServiceImpl) {
    operator fun invoke(handler: SubscriptionHandler, conversationId: Long, onSuccess: MNConsumer<ListData<ChatMessageData>>, onError: MNConsumer<CommandError>) =
        service.getMessages(handler, conversationId, onSuccess, onError)
}
