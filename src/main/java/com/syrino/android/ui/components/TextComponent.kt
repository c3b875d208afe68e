package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A line of text. */
class TextComponent(private val text: MNString) : BaseComponent<TextComponent, BaseComponentModel>(BaseComponentModel()) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = text.get(view.context)
    }
}
