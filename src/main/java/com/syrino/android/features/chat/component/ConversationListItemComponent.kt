/*
 * A text component whose bindText returns what DeferredBinder(this, 1) yields, cast to
 * ComponentChatListItemBinding; any other type makes the cast throw.
 */
package com.syrino.android.features.chat.component

import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentChatListItemBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ConversationListItemComponent(model: TextModel) : TextComponent(model) {
    override fun bindText() = DeferredBinder(this, 1)() as ComponentChatListItemBinding
}
