/*
 * Renders a ButtonModel into a plain Android Button, taking the text, enabled state and visibility
 * from the model on each render.
 */
package com.syrino.android.app.component.button

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows a [ButtonModel]: its text, "…" while busy, pressable only when idle. */
class ButtonComponent(model: ButtonModel) : BaseComponent<ButtonComponent, ButtonModel>(model) {
    /**
     * Read anew on each access from LambdaDispatcher with code 24.
     */
    private val binding get() = LambdaDispatcher(this, 24)() as ComponentButtonBinding

    override fun onCreateView(parent: ViewGroup): View = Button(parent.context)

    override fun render(view: View) {
        val button = binding.root as Button
        // A busy state replaces the text with the busy string, and other states show buttonText.
        button.text = if (model.state == ButtonModel.State.BUSY) button.context.getString(R.string.busy)
            else model.buttonText.get(button.context)
        // Only IDLE is pressable: DISABLED and BUSY stay visible but can't be pressed, and GONE
        // alone hides the button.
        button.isEnabled = model.state == ButtonModel.State.IDLE
        button.visibility = if (model.state == ButtonModel.State.GONE) View.GONE else View.VISIBLE
    }
}
