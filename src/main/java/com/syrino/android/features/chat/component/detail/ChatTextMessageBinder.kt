/*
 * Binds message items to text components. Each new component is a ChatTextComponent over an empty
 * TextModel. Populating copies the item's message text into that model.
 */
package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/** Shows a message's text. */
class ChatTextMessageBinder : ComponentBinder<Conversation, TextComponent> {
    /**
     * Accepts every item, so no conversation item is ever passed over.
     */
    override fun canBind(data: Conversation) = true

    override fun createComponent(): TextComponent = ChatTextComponent(TextModel())

    override fun populateComponent(component: TextComponent, data: Conversation) {
        // Reads the per-item messageData filled by Conversation.item, not the conversation's name
        // or last message.
        component.model.text = MNString.fromString(data.messageData.text)
    }
}
