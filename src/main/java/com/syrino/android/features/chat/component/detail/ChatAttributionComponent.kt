package com.syrino.android.features.chat.component.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatAttributionComponent(model: ChatAttributionModel) : BaseComponent<ChatAttributionComponent, ChatAttributionModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@ChatAttributionComponent, 1)) }

    override fun render(view: View) {
        (view as TextView).text = listOf(model.member.name, model.separator.timeText(view.context)).filter(String::isNotEmpty).joinToString(" · ")
        view.elevation = if (model.separator.shadow) 4f else 0f
    }
}
