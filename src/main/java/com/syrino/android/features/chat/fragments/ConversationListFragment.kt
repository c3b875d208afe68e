package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

class ConversationListFragment : MBFragment(R.string.conversations_title) {
    val searchBar = SearchBarComponent()

    /** Opens the members to start a chat with, those matching [searchTerm] found. */
    fun showMemberList(searchTerm: String) = ConversationMemberFragment().also { it.show(); it.chatStartMembers.searchTerm = searchTerm }

    /** In edit mode the chats can be picked to change them together. */
    fun setEditMode(editMode: Boolean) = titleView.setText(if (editMode) R.string.conversations_edit_title else R.string.conversations_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            Conversations.updates.collect { list ->
                body.removeAllViews()
                list.forEach { addText(it.name) }
            }
        }
        Conversations.refresh()
    }
}
