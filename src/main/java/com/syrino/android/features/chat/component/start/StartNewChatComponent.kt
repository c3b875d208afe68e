/*
 * A text component whose bindText returns what DeferredBinder(this, 16) yields, cast to
 * ComponentStartNewChatBinding; any other type makes the cast throw.
 */
package com.syrino.android.features.chat.component.start

import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentStartNewChatBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class StartNewChatComponent(model: TextModel) : TextComponent(model) {
    override fun bindText() = DeferredBinder(this, 16)() as ComponentStartNewChatBinding
}
