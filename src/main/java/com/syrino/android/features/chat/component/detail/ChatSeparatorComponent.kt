package com.syrino.android.features.chat.component.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatSeparatorComponent(model: ChatSeparatorModel) : BaseComponent<ChatSeparatorComponent, ChatSeparatorModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = model.timeText(view.context)
        view.elevation = if (model.shadow) 4f else 0f
    }
}
