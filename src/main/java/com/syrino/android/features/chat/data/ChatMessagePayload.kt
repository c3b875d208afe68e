package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ChatMessageData

/** A message that arrived in a conversation; [isNewMessage] is false for an edit of one shown. */
class ChatMessagePayload(val isNewMessage: Boolean = true, val message: ChatMessageData = ChatMessageData())
