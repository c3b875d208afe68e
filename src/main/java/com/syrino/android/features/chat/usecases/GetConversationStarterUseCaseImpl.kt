/*
 * Holds a ConversationStarterServiceImpl given at construction and defines nothing else.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.features.chat.services.ConversationStarterServiceImpl

class GetConversationStarterUseCaseImpl(val service: ConversationStarterServiceImpl)
