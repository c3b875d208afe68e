/*
 * Shows a ButtonModel on a Button, and taps go to a ViewClickDispatcher built from this component.
 * In the BUSY state the button shows the busy string and is disabled. In every other state it
 * shows the model's text and is enabled.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class ProgressButtonComponent(model: ButtonModel, var onClick: MNAction? = null) : BaseComponent<ProgressButtonComponent, ButtonModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = Button(parent.context).apply { setOnClickListener(ViewClickDispatcher(this@ProgressButtonComponent, 20)) }

    override fun render(view: View) {
        val busy = model.state == ButtonModel.State.BUSY
        (view as Button).text = if (busy) view.context.getString(R.string.busy) else model.buttonText.get(view.context)
        view.isEnabled = !busy
    }
}
