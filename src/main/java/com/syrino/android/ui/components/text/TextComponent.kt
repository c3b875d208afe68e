package com.syrino.android.ui.components.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A line of text in the style, colour and alignment of its [TextModel]. */
class TextComponent(model: TextModel) : BaseComponent<TextComponent, TextModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        val text = view as TextView
        text.text = model.text.get(text.context)
        if (model.styleResourceId != 0) text.setTextAppearance(model.styleResourceId)
        model.color?.let { text.setTextColor(it.argb) }
        model.horizontalAnchor?.let { text.gravity = it.gravity }
    }
}
