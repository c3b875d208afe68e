package com.syrino.android.features.chat.api.events

/** A private chat message arrived in a conversation; sent on the event bus. */
class PrivateChatEvent(val conversationId: Long)
