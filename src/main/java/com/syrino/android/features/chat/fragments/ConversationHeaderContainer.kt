package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorModel

/** The components of one message row: the message and the headers that may show over it. */
class ConversationHeaderContainer<C>(val messageComponent: C) {
    val attributionComponent = ChatAttributionComponent(ChatAttributionModel())
    val separatorComponent = ChatSeparatorComponent(ChatSeparatorModel())
}
