/*
 * Chat tab container whose root screen is the conversation list.
 */
package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.features.chat.fragments.ConversationListFragment

class ChatContainerFragment : MainContainerFragment() {
    override fun createRoot() = ConversationListFragment()
}
