package com.syrino.android.features.chat.fragments

class ConversationDetailViewModel(val conversationId: Long)
