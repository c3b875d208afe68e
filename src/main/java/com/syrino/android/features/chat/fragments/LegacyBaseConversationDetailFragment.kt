package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil

/** A conversation's messages, loaded from the server. */
class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    val adapter by lazy { ConversationMessagesAdapter(getString(R.string.conversation_opening, conversation.name)) }
    val layoutManager by lazy { LinearLayoutManager(viewContext) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(RecyclerView(viewContext).also { it.layoutManager = layoutManager; it.adapter = adapter })
        Api.call(this, "GET", "/conversations/${conversation.id}/messages", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { page ->
                adapter.rows += page.items.map { it["text"].asString }
                adapter.notifyDataSetChanged()
            }, MNConsumer(DialogUtil::showError))
    }

    companion object {
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }
    }
}
