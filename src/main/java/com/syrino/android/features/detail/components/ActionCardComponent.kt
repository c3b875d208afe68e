/*
 * Draws a tappable text card whose label and enabled state come from its model. A click on the
 * view goes to a ClickActionHandler bound to this component.
 */
package com.syrino.android.features.detail.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.DeferredBinder
import app.ui.clicks.ClickActionHandler
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ActionCardComponent(model: ActionCardModel) : BaseComponent<ActionCardComponent, ActionCardModel>(model) {
    /**
     * A getter, not a stored value: each read builds a new DeferredBinder and casts its result, so
     * render fetches it twice.
     */
    private val binding get() = DeferredBinder(this, 2)() as ComponentActionCardBinding

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@ActionCardComponent, 0)) }

    override fun render(view: View) {
        (binding.root as TextView).text = model.title
        binding.root.isEnabled = model.isEnabled
    }
}
