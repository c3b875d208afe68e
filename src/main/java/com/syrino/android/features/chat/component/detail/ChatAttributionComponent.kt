/*
 * Renders the attribution over a message group from its model: the member's name, then the
 * separator's time text, joined by " · ". The separator's shadow flag sets the view's elevation.
 * The view is a plain TextView whose clicks go to a ClickActionHandler made for this component.
 */
package com.syrino.android.features.chat.component.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.DeferredBinder
import app.ui.clicks.ClickActionHandler
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatAttributionComponent(model: ChatAttributionModel) : BaseComponent<ChatAttributionComponent, ChatAttributionModel>(model) {
    private val binding get() = DeferredBinder(this, 6)() as ComponentChatAttributionBinding

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@ChatAttributionComponent, 1)) }

    /**
     * Empty parts are dropped before joining. A name with the time hidden gives just the name,
     * with no dangling dot, and a hidden time with an empty name gives "".
     */
    override fun render(view: View) {
        (binding.root as TextView).text = listOf(model.member.name, model.separator.timeText(view.context)).filter(String::isNotEmpty).joinToString(" · ")
        binding.root.elevation = if (model.separator.shadow) 4f else 0f
    }
}
