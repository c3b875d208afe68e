/*
 * Extends the legacy chat screen for a conversation with chosen members. An id of -1 marks a
 * conversation that does not exist on the server yet. Its first send creates the conversation,
 * stores the new id, then sends through the parent. The companion launchers either wrap partial
 * data, or look up a conversation shared with a member and create one when none is found.
 */
package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import app.listeners.ErrorActionConsumer
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.Api
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil

/** A conversation of the user with the members picked, titled with their names; one not started yet starts with its first message. */
class PairConversationDetailFragment : LegacyBaseConversationDetailFragment() {
    /**
     * The new id is written into the screen's conversation before super.send, because the parent
     * posts to that id's messages. On a failed create, release goes to the error handler as in the
     * parent.
     */
    override fun send(release: MNAction) = if (conversation.id != -1L) super.send(release) else Api.call(this, "POST", "/conversations",
        mapOf("user_id" to User.current().id, "name" to conversation.name), Conversation::class.java,
        MNConsumer<Conversation> { conversation.id = it.id; super.send(release) }, ErrorActionConsumer(6, release))

    companion object {
        private fun show(conversation: Conversation) =
            PairConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }.show()

        // Names are joined with the default ", ", so users A and B give the title "A, B".
        fun launchForPartialConversation(data: ConversationData) = show(Conversation(data.id, data.users.joinToString { it.fullName }))

        // Takes the first conversation of the returned page; an empty page creates one with the
        // member, named after their full name. A failed lookup shows a generic error through
        // FeedResultConsumer with code 12.
        fun launchForMember(person: Person) = Api.call(null, "GET", "/conversations?member_id=${person.id}", null,
            object : TypeToken<ListData<Conversation>>() {}.type, MNConsumer<ListData<Conversation>> { page ->
                page.items.firstOrNull()?.let(::show) ?: Api.call(null, "POST", "/conversations", mapOf("user_id" to User.current().id, "member_id" to person.id, "name" to person.fullName),
                    Conversation::class.java, MNConsumer(::show), MNConsumer(DialogUtil::showError))
            }, FeedResultConsumer(12, MNConsumer { DialogUtil.showError() }))
    }
}
