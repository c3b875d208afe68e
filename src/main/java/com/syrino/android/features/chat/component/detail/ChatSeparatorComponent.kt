/*
 * Renders the line over a message group. Its text is the model's time text, which stays empty
 * unless showsTime is set. Its elevation is 4 when the model has a shadow and 0 otherwise.
 */
package com.syrino.android.features.chat.component.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatSeparatorComponent(model: ChatSeparatorModel) : BaseComponent<ChatSeparatorComponent, ChatSeparatorModel>(model) {
    private val binding get() = DeferredBinder(this, 7)() as ComponentChatSeparatorBinding

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (binding.root as TextView).text = model.timeText(view.context)
        binding.root.elevation = if (model.shadow) 4f else 0f
    }
}
