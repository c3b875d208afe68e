/*
 * Shows a CheckBox whose checked state is copied from Model.isOn on every render. Clicks go to
 * ViewClickDispatcher with this component. Model.signalToggle flips isOn, re-renders through
 * markDirty and then tells onToggle the new value.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.ixdetro.CaseDispatchFunction
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ToggleGutterItem(model: Model) : BaseComponent<ToggleGutterItem, ToggleGutterItem.Model>(model) {
    class Model(var isOn: Boolean = false, var onToggle: MNConsumer<Boolean>? = null) : BaseComponentModel() {
        fun signalToggle() {
            isOn = !isOn
            // markDirty runs before onToggle. Example: isOn false becomes true, the box renders
            // checked, and then onToggle receives true.
            markDirty()
            onToggle?.accept(isOn)
        }
    }

    override fun onCreateView(parent: ViewGroup): View = CheckBox(parent.context).apply { setOnClickListener(ViewClickDispatcher(this@ToggleGutterItem, 26)) }

    override fun render(view: View) {
        ((CaseDispatchFunction(this, 11)() as TitleGutterToggleBinding).root as CheckBox).isChecked = model.isOn
    }
}
