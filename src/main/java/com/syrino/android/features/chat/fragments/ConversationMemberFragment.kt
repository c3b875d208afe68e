package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.features.members.MemberSearchLoader
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.fragments.MBFragment

/** Pick the members to start a chat with: the picked ones over the members found. */
class ConversationMemberFragment : MBFragment(R.string.conversation_members_title) {
    val avatarBarComponent = AvatarBarComponent()
    val chatStartMembers = MemberSearchLoader(this) { members ->
        body.removeViews(1, body.childCount - 1)
        members.forEach { addText(it.name) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(avatarBarComponent.createView(body))
    }
}
