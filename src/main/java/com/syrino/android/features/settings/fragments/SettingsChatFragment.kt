package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.fragments.MBFragment

class SettingsChatFragment : MBFragment(R.string.settings_chat_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(CheckBox(viewContext).apply {
            setText(R.string.settings_private_chats)
            isChecked = User.current().allowsPrivateChats
            setOnCheckedChangeListener { _, on -> User.current().update(mapOf("private_chats" to on)) { ChatFragmentAction(22).run() } }
        })
    }
}
