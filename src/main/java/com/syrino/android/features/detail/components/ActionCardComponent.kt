package com.syrino.android.features.detail.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent

class ActionCardComponent(model: ActionCardModel) : BaseComponent<ActionCardComponent, ActionCardModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@ActionCardComponent, 0)) }

    override fun render(view: View) {
        (view as TextView).text = model.title
        view.isEnabled = model.isEnabled
    }
}
