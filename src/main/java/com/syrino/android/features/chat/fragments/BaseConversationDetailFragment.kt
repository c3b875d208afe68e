package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.clicks.ClickActionHandler
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.TextRowsAdapter
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** A conversation's messages, oldest first, under a "New messages" badge that takes the reader to the newest. */
open class BaseConversationDetailFragment : MBFragment() {
    class Model(private val conversation: Conversation) {
        fun getConversation() = conversation
    }

    val viewModel by lazy { Model(requireArguments().getSerializable(CONVERSATION) as Conversation) }
    private val messages = mutableListOf<String>()
    lateinit var messageList: RecyclerComponent
    lateinit var floatingBadge: TextView
    protected open val badgeClickId = 15

    override val title get() = MNString.fromString(viewModel.getConversation().name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingBadge = addText(getString(R.string.new_messages)).apply { setOnClickListener(ClickActionHandler(this@BaseConversationDetailFragment, badgeClickId)) }
        messageList = RecyclerComponent(view.context).also { it.adapter = TextRowsAdapter { messages } }
        body.addView(messageList, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60))
        refresh()
    }

    /** Loads the messages again. */
    fun refresh() = Api.call(this, "GET", "/conversations/${viewModel.getConversation().id}/messages", null, object : TypeToken<ListData<JsonObject>>() {}.type,
        MNConsumer<ListData<JsonObject>> { page ->
            messages.clear()
            page.items.mapTo(messages) { it["body"].asString }
            messageList.adapter!!.notifyDataSetChanged()
        }, MNConsumer(DialogUtil::showError))

    fun scrollListToEnd() = messageList.scrollToPosition(messages.lastIndex)

    fun setShouldShowFloatingBadge(show: Boolean) = floatingBadge.visible(show)

    companion object {
        const val CONVERSATION = "conversation"
    }
}
