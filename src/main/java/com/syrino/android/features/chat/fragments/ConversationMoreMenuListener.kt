package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.utils.sendNavigationCommand

/** Taps in a conversation: 15 a message (the keyboard closes), 16 a sender's name (their profile opens). */
class ConversationMoreMenuListener(private val fragment: LegacyBaseConversationDetailFragment, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        when (kind) {
            15 -> AppUtil.hideKeyboard()
            16 -> NavigateToProfile(arg as Long).sendNavigationCommand()
        }
    }
}
