/*
 * A text component whose bindText returns what DeferredBinder(this, 13) yields, cast to
 * ComponentChatTextBinding; any other type makes the cast throw.
 */
package com.syrino.android.features.chat.component.detail.message

import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ChatTextComponent(model: TextModel) : TextComponent(model) {
    override fun bindText() = DeferredBinder(this, 13)() as ComponentChatTextBinding
}
