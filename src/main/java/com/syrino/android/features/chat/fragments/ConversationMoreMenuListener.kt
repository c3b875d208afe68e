package com.syrino.android.features.chat.fragments

import app.dispatch2.DispatchingConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.utils.sendNavigationCommand

/** Taps in a conversation: 15 a message (the keyboard closes), 16 a sender's name (their profile opens), 22 an entry of its menu. */
class ConversationMoreMenuListener(private val fragment: LegacyBaseConversationDetailFragment, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        when (kind) {
            15 -> AppUtil.hideKeyboard()
            16 -> NavigateToProfile(arg as Long).sendNavigationCommand()
            22 -> DispatchingConsumer(fragment, fragment.titleComponent, 22).accept(arg)
        }
    }
}
