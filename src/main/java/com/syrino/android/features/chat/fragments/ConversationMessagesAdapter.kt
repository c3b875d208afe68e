package com.syrino.android.features.chat.fragments

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A conversation's messages, each shown by [messageBinder], under a line that opens it. */
@Suppress("UNCHECKED_CAST")
class ConversationMessagesAdapter(opening: String, messageBinder: ComponentBinder<Conversation, *>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val binder = messageBinder as ComponentBinder<Conversation, BaseComponent<*, *>>
    val rows = mutableListOf<Any>(opening)
    val firstDataItemIndex = 1

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position] is Conversation) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 1) ComponentAdapter.Holder(binder.createComponent().also { it.createView(parent) })
        else object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (row is Conversation) (holder as ComponentAdapter.Holder).component.let { binder.populateComponent(it, row); it.rerenderView() }
        else (holder.itemView as TextView).text = row.toString()
    }

    val lastDataItemIndex get() = rows.lastIndex
}
