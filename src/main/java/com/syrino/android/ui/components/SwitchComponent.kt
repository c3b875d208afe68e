/*
 * Shows a title with an on/off state on a Switch. The nested Model holds the title, the toggled
 * flag and an optional title handler. The view writes each change back into toggled, taps go to a
 * ViewClickDispatcher built from this component, and render copies toggled into the binding's
 * root.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.binding.ComponentBinder2
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentSwitchBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SwitchComponent(model: Model) : BaseComponent<SwitchComponent, SwitchComponent.Model>(model) {
    class Model(val title: String, var onTitleClick: MNAction? = null) : BaseComponentModel() {
        var toggled = false
        /**
         * A read-only name for toggled, which stays writable itself.
         */
        val isToggled get() = toggled

        fun signalTitleClick() = onTitleClick?.run()
    }

    private val binding by lazy { ComponentBinder2(this, 29)() as ComponentSwitchBinding }

    override fun onCreateView(parent: ViewGroup): View = Switch(parent.context).apply {
        // The title is set only when the view is made.
        text = model.title
        setOnClickListener(ViewClickDispatcher(this@SwitchComponent, 21))
        setOnCheckedChangeListener { _, checked -> model.toggled = checked }
    }

    override fun render(view: View) {
        (binding.root as Switch).isChecked = model.toggled
    }
}
