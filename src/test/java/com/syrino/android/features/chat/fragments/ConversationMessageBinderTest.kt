/*
 * Posts three messages from user 1 through the API, opens the conversation and checks how its rows
 * are grouped under sender and time: child counts, texts, top margins and avatar tracking. It then
 * checks three behaviours. Tapping a row hides the keyboard, and tapping a sender opens the
 * profile. ConversationMessageBinder answers canBind and toString as its wrapped binder does.
 */
package com.syrino.android.features.chat.fragments

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.syrino.android.*
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatTextMessageBinder
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ConversationMessageBinderTest : AppTest.Started() {
    @Test
    fun groupsMessagesUnderTheirSenderAndTime() {
        // Ann answers a minute after Ben, then after an hour and more, then after five minutes more.
        listOf(1767000120 to "text", 1767003800 to "text", 1767004200 to "image").forEachIndexed { i, (at, type) ->
            Api.call<JsonObject>(null, "POST", "/conversations/40/messages",
                mapOf("text" to "$at", "type" to type, "created_at" to at, "user" to mapOf("id" to 1, "name" to "Ann Lee")), JsonObject::class.java, null, null)
            // The messages collection already holds two items, so post i is done once it holds 3 +
            // i: 3, then 4, then 5.
            await("sent") { ApiServer.items("messages").size == 3 + i }
        }
        val chat = LegacyBaseConversationDetailFragment.create(Conversation(40, "Ben Ortiz")).also { it.show(); idle() }
        val list = chat.body.getChildAt(0) as RecyclerView
        // Six children: one leading child, then the five message rows checked below as children 1
        // to 5.
        await("messages") { list.childCount == 6 }
        val rows = (1..5).map { list.getChildAt(it) as ViewGroup }
        // Text from " ·" onward is cut, so the assertions do not depend on what follows it.
        fun texts(row: ViewGroup) = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString().substringBefore(" ·") }
        assertEquals(listOf(3, 1, 2, 3, 2), rows.map { it.childCount })
        assertEquals(listOf("Ben Ortiz", "Hi Ann!"), texts(rows[0]).drop(1))
        // rows[2], the first of the posted messages, shows the sender name and text. The text is
        // the created_at value it was posted with.
        assertEquals(listOf("Ann Lee", "1767000120"), texts(rows[2]))
        val headers = rows.map { ((list.getChildViewHolder(it) as ComponentAdapter.Holder).component as ContainerComponent).model.dataTag as ConversationHeaderContainer<*> }
        assertEquals(listOf(R.dimen.spacing_small_5, R.dimen.spacing_regular, R.dimen.spacing_small_5, R.dimen.spacing_small_5, R.dimen.spacing_large_25),
            headers.map { (it.messageComponent as BaseComponent<*, *>).topMarginRes })
        assertEquals(Avatar.UpdateTrackingMode.ALL_STATUS, headers[0].attributionComponent.model.trackingMode)
        val keyboard = activity.getSystemService(InputMethodManager::class.java).also { it.showSoftInput(chat.composer, 0) }
        // Focus moves to another EditText after the keyboard was shown for the composer; a tap on
        // the second row must then hide it.
        shadowOf(activity).setCurrentFocus(EditText(activity))
        rows[1].performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // Per the drop(1) check above, child 1 of the first row is the sender name; tapping it
        // opens the profile.
        rows[0].getChildAt(1).performClick()
        await("profile") { title() == "Profile" }
        ConversationMessageBinder(chat, ChatTextMessageBinder()).run { assertTrue(canBind(Conversation())); assertEquals(originalBinder.toString(), toString()) }
    }
}
