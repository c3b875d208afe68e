/*
 * Screen for one conversation, passed in its arguments under CONVERSATION. On view creation it
 * sets up the title bar, moves the recycler into the body with the messages adapter, adds a
 * floating new-messages badge, and then loads messages. A load replaces every row after the
 * opening line with one item per message and calls onMessagesLoaded. Subclasses can change the
 * binder, the badge click id, the more menu and that hook.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch2.DispatchingConsumer
import app.ui.clicks.ClickActionHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.detach
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.component.detail.ChatTextMessageBinder
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ChatToastComponent
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

open class BaseConversationDetailFragment : MBFragment() {
    /**
     * Read lazily; requireArguments throws if no bundle is set, and a stored value of another type
     * makes the cast throw.
     */
    val conversation by lazy { requireArguments().getSerializable(CONVERSATION) as Conversation }
    val viewModel by lazy { ConversationDetailViewModel(conversation) }
    val titleComponent = TitleComponent(TitleModel.createFor(this))
    /**
     * Built on first use. Its opening row is the conversation_opening string filled with the
     * conversation's name, and messageBinder is read just this once.
     */
    val adapter by lazy { ConversationMessagesAdapter(lifecycleScope, getString(R.string.conversation_opening, conversation.name), messageBinder) }
    /**
     * A getter, so each read builds a new ChatTextMessageBinder; subclasses override it to show
     * messages differently.
     */
    protected open val messageBinder: ComponentBinder<Conversation, *> get() = ChatTextMessageBinder()
    val layoutManager by lazy { LinearLayoutManager(viewContext) }
    val recyclerComponent by lazy { RecyclerComponent(viewContext) }
    /**
     * Assigned in onViewCreated; calling setShouldShowFloatingBadge before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var floatingBadge: TextView
    /**
     * Id handed to the badge's ClickActionHandler; subclasses may override it.
     */
    protected open val badgeClickId = 15

    override val title get() = MNString.fromString(conversation.name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The more-options button is added for every instance except
        // LegacyBaseConversationDetailFragment ones.
        if (this !is LegacyBaseConversationDetailFragment) titleComponent.model.setPrimaryRightTextButton(R.string.more_options) { showMoreMenu() }
        titleComponent.attachToFragment(this)
        // The recycler goes through detach before being added to body, since addView throws for a
        // view that already has a parent.
        body.addView(recyclerComponent.recycler.detach().also { it.layoutManager = layoutManager; it.adapter = adapter })
        // The badge is created against the fragment's root view, which must be a ViewGroup or the
        // cast throws.
        floatingBadge = (ChatToastComponent(TextModel(MNString.fromStringRes(R.string.new_messages))).createView(view as ViewGroup) as TextView).apply { setOnClickListener(ClickActionHandler(this@BaseConversationDetailFragment, badgeClickId)) }
        (view as ViewGroup).addView(floatingBadge)
        // Loads only after the adapter is attached, so the loaded rows go into the adapter on
        // screen.
        refresh()
    }

    /**
     * Fetches this conversation's messages through its getMessages loader, and any error goes to
     * DialogUtil.showError.
     */
    fun refresh() = conversation.getMessages(this, conversation.id, MNConsumer { page ->
        conversation.items = page.items.mapTo(mutableListOf()) { Conversation.item(conversation, it) }
        // Clears from firstDataItemIndex to the end, keeping the opening row. An opening row plus
        // 5 old items shrinks to 1 row, then grows to 1 plus the new count.
        adapter.rows.subList(adapter.firstDataItemIndex, adapter.rows.size).clear()
        adapter.rows.addAll(conversation.items)
        // Passes the page's message count, such as 20 for a page of 20.
        onMessagesLoaded(page.items.size)
    }, MNConsumer(DialogUtil::showError))

    /**
     * By default the whole list is redrawn.
     */
    protected open fun onMessagesLoaded(count: Int) = adapter.notifyDataSetChanged()

    /**
     * Nests two dispatching consumers, one over the title component with id 22 inside one with id
     * 23, and hands them an empty IconGutterModel.
     */
    protected open fun showMoreMenu() = DispatchingConsumer(this, DispatchingConsumer(this, titleComponent, 22), 23).accept(IconGutterModel())

    /**
     * Targets the last adapter position; with only the opening row loaded, that is position 0.
     */
    fun scrollListToEnd() = layoutManager.scrollToPosition(adapter.itemCount - 1)

    fun setShouldShowFloatingBadge(show: Boolean) = floatingBadge.visible(show)

    companion object {
        // Argument key under which the Conversation is stored.
        const val CONVERSATION = "conversation"
    }
}
