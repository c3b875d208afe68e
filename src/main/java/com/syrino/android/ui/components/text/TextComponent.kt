/*
 * Renders a TextModel into a TextView: the busy string or the model's text, then an optional
 * style, colour and gravity. Subclasses may override bindText to supply another binding whose root
 * is a TextView.
 */
package com.syrino.android.ui.components.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentTextBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

open class TextComponent(model: TextModel) : BaseComponent<TextComponent, TextModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    protected open fun bindText(): ViewBinding = CaseDispatchFunction(this, 13)() as ComponentTextBinding

    override fun render(view: View) {
        with(bindText().root as TextView) {
            text = if (model.busy) context.getString(R.string.busy) else model.text.get(context)
            // A style id of 0 means none, so the view's appearance is kept. A null colour or
            // anchor likewise leaves the view's current value.
            if (model.styleResourceId != 0) setTextAppearance(model.styleResourceId)
            model.color?.let { setTextColor(it.argb) }
            model.horizontalAnchor?.let { gravity = it.gravity }
        }
    }
}
