/*
 * Lists the user's conversations under a start-new-chat row, rebuilding the rows whenever
 * Conversations.updates gives a list. A tap opens a conversation screen with the chat in its
 * arguments, and a long press opens the group more-menu for it. The title bar has an edit button
 * and a done button that leaves edit mode.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding2.DeferredBinder
import app.dispatch2.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch

class ConversationListFragment : MBFragment(R.string.conversations_title) {
    val searchBar = SearchBarComponent()
    val titleComponent = TitleComponent(TitleModel().apply {
        // Done restores the normal title, flips both right buttons' gone state and marks the title
        // model dirty.
        setSecondaryRightTextButton(R.string.done) { setEditMode(false); togglePrimaryRightGone(); toggleSecondaryRightGone(); markDirty() }
    })

    /**
     * The search term is set after show, on the new fragment's member loader.
     */
    fun showMemberList(searchTerm: String) = ConversationMemberFragment().also { it.show(); it.chatStartMembers.searchTerm = searchTerm }

    /** In edit mode the chats can be picked to change them together. */
    fun setEditMode(editMode: Boolean) = titleView.setText(if (editMode) R.string.conversations_edit_title else R.string.conversations_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The edit button hands an empty IconGutterModel to a dispatcher over this fragment and
        // the title model with id 24.
        titleComponent.model.setPrimaryRightTextButton(R.string.edit) { DispatchingConsumer(this, titleComponent.model, 24).accept(IconGutterModel()) }
        titleComponent.attachToFragment(this)
        (view as ViewGroup).addView(StartNewChatComponent(TextModel(MNString.fromStringRes(R.string.conversation_members_title))).createView(view).apply { setOnClickListener { DeferredBinder(this@ConversationListFragment, 19)() } }, 2)
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // each new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow gives its current list first, so existing chats show at once. Each later
            // list clears all rows and rebuilds them; 10 chats mean 10 new views every time.
            Conversations.updates.collect { list ->
                body.removeAllViews()
                list.forEach { chat ->
                    ConversationListItemComponent(TextModel(MNString.fromString(chat.name))).createView(body).also(body::addView).apply {
                        // Thread chats open the base screen; every other type, such as private or
                        // group, opens the legacy one.
                        setOnClickListener {
                            (if (chat.isThread) BaseConversationDetailFragment() else LegacyBaseConversationDetailFragment())
                                .apply { arguments = bundleOf(BaseConversationDetailFragment.CONVERSATION to chat) }.show()
                        }
                        // Returns true so the long press counts as handled and no click follows
                        // it.
                        setOnLongClickListener { DialogUtil.showGroupConversationMoreMenu(chat.id, chat.isMuted, DispatchingConsumer(chat, this@ConversationListFragment, 25)); true }
                    }
                }
            }
        }
        // Runs ChatFragmentAction(16) after the collector has been launched.
        ChatFragmentAction(16).run()
    }
}
