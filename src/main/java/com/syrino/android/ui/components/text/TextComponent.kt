package com.syrino.android.ui.components.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

open class TextComponent(model: TextModel) : BaseComponent<TextComponent, TextModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = if (model.busy) view.context.getString(R.string.busy) else model.text.get(view.context)
        if (model.styleResourceId != 0) view.setTextAppearance(model.styleResourceId)
        model.color?.let { view.setTextColor(it.argb) }
        model.horizontalAnchor?.let { view.gravity = it.gravity }
    }
}
