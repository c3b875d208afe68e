/*
 * Draws a LegacyButtonModel on a Button. A press hands the model itself to clickListener, and
 * render shows the busy string or the model's text.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows a [LegacyButtonModel]: "…" while busy; it can be pressed when enabled and idle. */
class LegacyButtonComponent(model: LegacyButtonModel) : BaseComponent<LegacyButtonComponent, LegacyButtonModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = Button(parent.context).apply { setOnClickListener { model.clickListener?.accept(model) } }

    override fun render(view: View) {
        (view as Button).text = if (model.isBusy) view.context.getString(R.string.busy) else model.text.get(view.context)
        // A busy button is disabled even when isEnabled is true: busy true with enabled true gives
        // a disabled view.
        view.isEnabled = model.isEnabled && !model.isBusy
    }
}
