/*
 * Shows a LinkModel's text in a TextView, or the busy string while the model is busy. The text
 * goes to the binding's root, built on first use, not to the view passed in.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ComponentBinder2
import com.syrino.android.R
import com.syrino.android.databinding.ComponentLinkBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class LinkComponent(model: LinkModel) : BaseComponent<LinkComponent, LinkModel>(model) {
    private val binding by lazy { ComponentBinder2(this, 24)() as ComponentLinkBinding }

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (binding.root as TextView).text = if (model.isBusy) view.context.getString(R.string.busy) else model.text
    }
}
