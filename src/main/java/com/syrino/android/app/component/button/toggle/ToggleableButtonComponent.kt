/*
 * Shows a ToggleButton whose checked state comes from its model; the model flips its own state and
 * reports it to an optional listener.
 */
package com.syrino.android.app.component.button.toggle

import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ToggleableButtonComponent(model: Model) : BaseComponent<ToggleableButtonComponent, ToggleableButtonComponent.Model>(model) {
    class Model(var isToggled: Boolean = false, var onToggle: MNConsumer<Boolean>? = null) : BaseComponentModel() {
        /**
         * Flips first, marks dirty, then tells onToggle the new value; for example, false becomes
         * true and onToggle gets true.
         */
        fun signalToggle() {
            isToggled = !isToggled
            markDirty()
            onToggle?.accept(isToggled)
        }
    }

    /**
     * The same object as model.
     */
    val buttonModel get() = model

    /**
     * Clicks go to ViewClickDispatcher with this component and code 24.
     */
    override fun onCreateView(parent: ViewGroup): View = ToggleButton(parent.context).apply { setOnClickListener(ViewClickDispatcher(this@ToggleableButtonComponent, 24)) }

    override fun render(view: View) {
        (view as ToggleButton).isChecked = model.isToggled
    }
}
