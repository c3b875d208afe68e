/*
 * Chat settings: a label and one toggle seeded once, when the view is built, from the current
 * user's private-chat permission. Flipping it sends the new value as "private_chats" in a user
 * update and runs a chat action when the update calls back.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.fragments.MBFragment

class SettingsChatFragment : MBFragment(R.string.settings_chat_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(getString(R.string.settings_private_chats))
        body.addView(ToggleGutterItem(ToggleGutterItem.Model(User.current().allowsPrivateChats) { on ->
            User.current().update(mapOf("private_chats" to on)) { ChatFragmentAction(22).run() }
        }).createView(body))
    }
}
