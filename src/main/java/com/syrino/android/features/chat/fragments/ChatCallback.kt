/*
 * An action that, when run, reloads the given fragment's messages by calling its refresh.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction

/** The conversation's messages load again. */
class ChatCallback(private val fragment: BaseConversationDetailFragment) : MNAction {
    override fun runThrows() {
        fragment.refresh()
    }
}
