/*
 * Opens a conversation screen and runs ConversationCallbackAction with kinds 0, 1 and 2, each of
 * which also runs its own action in order. Kind 0 clears the draft at once, without idling. Kind 1
 * shows an added adapter row after idling. Kind 2 takes the conversation's new name as the title
 * and clears the draft.
 */
package com.syrino.android.features.chat.fragments

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.data.*
import org.junit.Assert.assertEquals
import org.junit.Test

class ConversationCallbackActionTest : AppTest.Started() {
    @Test
    fun clearsTheDraftShowsNewRowsAndKeepsTheConversation() {
        await { Conversations.getCount() > 0 }
        val chat = LegacyBaseConversationDetailFragment.create(Conversation(40, "Ben Ortiz")).also { it.show(); idle() }
        // Both conditions must hold before the kinds act: three rows are shown, and the screen's
        // conversation is the very instance held in Conversations.
        await { chat.adapter.itemCount == 3 && Conversations.getList().any { it === chat.conversation } }
        val ran = mutableListOf<Int>()
        chat.composer.setText("Hello")
        ConversationCallbackAction(chat, MNAction { ran += 0 }, 0).run()
        assertEquals("", chat.composer.text.toString())
        chat.adapter.rows += "See you"
        ConversationCallbackAction(chat, MNAction { ran += 1 }, 1).run()
        idle()
        assertEquals(4, (chat.body.getChildAt(0) as RecyclerView).childCount)
        chat.conversation.name = "Ben and Ann"
        chat.composer.setText("Draft")
        ConversationCallbackAction(chat, MNAction { ran += 2 }, 2).run()
        idle()
        assertEquals(listOf("Ben and Ann", ""), listOf(title(), chat.composer.text.toString()))
        assertEquals(listOf(0, 1, 2), ran)
    }
}
