/*
 * Keeps its own rows list: the first entry is the opening text and every later entry is a message
 * item. Item rows get view type 1 and are drawn by components from the given binder. Any other row
 * is shown as its toString in a plain TextView.
 */
package com.syrino.android.features.chat.fragments

import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.ComponentLoader
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.CoroutineScope

/** A conversation's messages, each shown by [messageBinder], under a line that opens it; the screen loads the rows. */
@Suppress("UNCHECKED_CAST")
class ConversationMessagesAdapter(scope: CoroutineScope, opening: String, messageBinder: ComponentBinder<Conversation, *>) :
    ComponentAdapter(scope, object : ComponentLoader { override suspend fun load(offset: Int) = emptyList<Any>() }) {
    // The generic cast is unchecked, so it always succeeds at this point.
    private val binder = messageBinder as ComponentBinder<Conversation, BaseComponent<*, *>>
    val rows = mutableListOf<Any>(opening)
    // Index of the first message row; rows[0] is always the opening text.
    val firstDataItemIndex = 1

    override fun getItemCount() = rows.size

    // An opening row plus 3 items gives the view types 0, 1, 1, 1.
    override fun getItemViewType(position: Int) = if (rows[position] is Conversation) 1 else 0

    // Each new holder's component creates its view against the parent before the holder is
    // returned.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder((if (viewType == 1) binder.createComponent() else ViewComponent(TextView(parent.context))).also { it.createView(parent) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        // The model is filled first and the view re-rendered after, so a recycled view shows this
        // row's message.
        if (row is Conversation) holder.component.let { binder.populateComponent(it, row); it.rerenderView() }
        else (holder.itemView as TextView).text = row.toString()
    }

    // Is 0 while only the opening row is present.
    val lastDataItemIndex get() = rows.lastIndex
}
