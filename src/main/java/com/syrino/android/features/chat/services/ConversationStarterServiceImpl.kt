/*
 * Declares the conversation starter service type, which holds no members.
 */
package com.syrino.android.features.chat.services

class ConversationStarterServiceImpl
