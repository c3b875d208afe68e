/*
 * Lets the user pick members for a new chat. The body starts with an avatar bar and a search bar,
 * and search results are listed under them. A tap on a result adds that member to picked and runs
 * a deferred UI action. The start button asks the server for the user's conversations named after
 * the picked members and forwards the result, with the picked list, to a dispatcher.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import app.actions3.DeferredAction
import app.deferred.DeferredUiAction
import app.dispatch2.DispatchingConsumer
import app.listeners.ForwardingConsumer
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.members.MemberSearchLoader
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** Pick the members to start a chat with: the picked ones over the members found. */
class ConversationMemberFragment : MBFragment(R.string.conversation_members_title) {
    private val picked = mutableListOf<Avatar>()
    /**
     * Built over picked, which is empty when the fragment is created.
     */
    val avatarBarComponent = AvatarBarComponent(AvatarBarModel(ListData(picked)))
    private val searchBar = SearchBarComponent()
    val chatStartMembers = MemberSearchLoader(this) { members ->
        body.removeViews(2, body.childCount - 2)
        members.forEach { member ->
            body.addView(SelectableMemberListItemComponent(TextModel(MNString.fromString(member.name))).createView(body).apply {
                // Nothing checks for duplicates, so tapping the same member twice adds them twice.
                setOnClickListener { picked += Avatar(member.id, member.name); DeferredUiAction(this@ConversationMemberFragment, 8).run() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two views must be children 0 and 1 of body, because the results callback keeps
        // exactly two children.
        body.addView(avatarBarComponent.createView(body))
        body.addView(searchBar.createView(body))
        // Each text change in the search bar runs a deferred action over this fragment and the
        // search model.
        searchBar.onTextChanged(DeferredAction(this, searchBar.model, 16))
        TitleComponent(TitleModel().apply { setPrimaryRightTextButton(R.string.conversation_start) { startChat() } }).attachToFragment(this)
    }

    /**
     * The name query holds the picked full names joined with ", ", so two members give both names
     * separated by a comma and a space, and an empty pick gives an empty name.
     */
    private fun startChat() = Api.call(this, "GET", "/users/${User.current().id}/conversations?name=${picked.joinToString { it.person.fullName }}", null,
        object : TypeToken<ListData<ConversationData>>() {}.type, ForwardingConsumer(4, DispatchingConsumer(this, picked, 26)), MNConsumer(DialogUtil::showError))
}
