/*
 * Builds a chat screen on top of BaseConversationDetailFragment. On view creation it adds the
 * composer box and a header with send and more-options buttons. On the first load only, it also
 * listens to list scrolling and fetches the conversation from the server. Sending goes through one
 * debouncer lock, and the release action is handed to both the success and the error handler. A
 * successful send dispatches the returned message to the conversation's message sink, then runs a
 * conversation callback. Screens are made through the companion's create, which stores the
 * conversation in the arguments.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.actions.CompletionConsumer
import app.coursework.actions.MultiActionConsumer
import app.dispatch2.DispatchingConsumer
import app.listeners.ErrorActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.detach
import com.syrino.android.features.chat.component.detail.ChatTextMessageBinder
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import messaging.ChatMessageSink

/** A conversation whose messages show under their sender and time, with a box to write the next one. */
open class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    /**
     * Fixed code this screen reports as its badge click id.
     */
    override val badgeClickId = 16
    override val messageBinder get() = ConversationMessageBinder(this, ChatTextMessageBinder())
    val headerComponent = HeaderComponent()
    /**
     * Built on first access and kept for the fragment's life, so the same box is reused each time
     * the view is created.
     */
    val composer by lazy { Composer() }
    /**
     * One lock shared by every tap on send, so sends are serialized through it.
     */
    private val sendLock = MNDebouncer()

    /** The message being written. */
    inner class Composer : EditText(viewContext) {
        fun clearDraft() = setText("")

        fun clearDraftIfNecessary() {
            if (text.isBlank()) clearDraft()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reused composer goes through detach before it is added to the new body.
        body.addView(composer.detach())
        body.addView((headerComponent.createView(body) as ViewGroup).apply {
            // The click runs through MultiActionConsumer with the shared lock; its second argument
            // is cast to MNAction and given to send as the release.
            addView(TextView(viewContext).apply { setText(R.string.send); setOnClickListener { MultiActionConsumer(sendLock, { _: Any, release: Any -> send(release as MNAction) }, 11).accept(it) } })
            addView(TextView(viewContext).apply { setText(R.string.more_options); setOnClickListener { showMoreMenu() } })
        })
        // When initialLoad is false, the scroll listener and the conversation fetch are both
        // skipped.
        if (!initialLoad) return
        recyclerComponent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(list: RecyclerView, state: Int) = DispatchingConsumer(this@LegacyBaseConversationDetailFragment, recyclerComponent, 29).accept(state)
        })
        // The fetched ConversationData goes to a CallbackDispatcher holding this conversation and
        // a completion consumer that wraps a callback action with code 2.
        Api.call(this, "GET", "/conversations/${conversation.id}", null, ConversationData::class.java,
            CallbackDispatcher(conversation, CompletionConsumer(16, ConversationCallbackAction(this, null, 2)), 14), null)
    }

    /** Sends the draft; [release] lets the next one go once this one is answered. */
    protected open fun send(release: MNAction) = Api.call(this, "POST", "/conversations/${conversation.id}/messages",
        mapOf("text" to composer.text.toString(), "user" to User.current().let { mapOf("id" to it.id, "name" to it.name) }, "created_at" to System.currentTimeMillis() / 1000),
        ChatMessageData::class.java, MNConsumer<ChatMessageData> {
            // Release runs before the message is handled, so the lock is freed even if a later
            // step throws. The posted created_at is in whole seconds, for example 12345 ms becomes
            // 12.
            release.run()
            // The returned message goes to a ChatMessageSink bound to this conversation.
            CallbackDispatcher(ChatMessageSink(conversation), ChatMessagePayload(), 13).accept(it)
            // A conversation callback then runs with a ChatCallback for this screen and code 0.
            ConversationCallbackAction(this, ChatCallback(this), 0).run()
        }, ErrorActionConsumer(6, release))

    /**
     * Runs a callback action with code 1 that sends a forward PaginationResult carrying count to
     * the adapter.
     */
    override fun onMessagesLoaded(count: Int) = ConversationCallbackAction(this, MNAction {
        DispatchingConsumer(this, adapter, 27).accept(PaginationResult(true, ComponentAdapter.PaginationDirection.FORWARD, count))
    }, 1).run()

    /**
     * Sends a fresh IconGutterModel to a ConversationMoreMenuListener for this screen, with code
     * 22.
     */
    override fun showMoreMenu() = DispatchingConsumer(this, ConversationMoreMenuListener(this, 22), 28).accept(IconGutterModel())

    fun updateTitle() {
        titleView.text = conversation.name
    }

    /**
     * Uses requireView, so it throws IllegalStateException when the fragment has no view.
     */
    fun post(block: () -> Unit) = requireView().post(block)

    /**
     * Live space chats get elevation, and the next check then gives them no timestamps; the two
     * always disagree.
     */
    fun shouldShowElevation() = conversation.isLiveSpaceChat

    fun shouldShowTimestamps() = !conversation.isLiveSpaceChat

    fun performAction() = refresh()

    /**
     * Starts true, so the first onViewCreated sets up scrolling and fetches the conversation.
     */
    var initialLoad = true
    var lastScrollTime = 0L

    /**
     * True only for a positive unread count; zero gives false.
     */
    fun shouldMarkMessagesRead() = conversation.unreadCount > 0

    companion object {
        /**
         * bundleOf puts the conversation under CONVERSATION, so Conversation must be a type a
         * Bundle accepts, or bundleOf throws.
         */
        fun create(conversation: Conversation) = LegacyBaseConversationDetailFragment().apply { arguments = bundleOf(CONVERSATION to conversation) }

        /**
         * Passes the conversation on to the shared Conversations registry.
         */
        fun updateConversations(conversation: Conversation) = Conversations.registerConversation(conversation)
    }
}
