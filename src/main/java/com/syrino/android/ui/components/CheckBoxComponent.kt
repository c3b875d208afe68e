/*
 * Shows a CheckBoxModel as a CheckBox. The view writes each change of its tick back into the
 * model, and render copies the model's text and checked state into the binding's root.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class CheckBoxComponent(model: CheckBoxModel) : BaseComponent<CheckBoxComponent, CheckBoxModel>(model) {
    val checkBoxModel get() = model
    private val binding by lazy { ComponentBinder2(this, 17)() as ComponentCheckboxBinding }

    override fun onCreateView(parent: ViewGroup): View = CheckBox(parent.context).apply {
        // Keeps the model in step with taps. CheckBoxGroup's constructor replaces this listener
        // with its own.
        setOnCheckedChangeListener { _, checked -> model.isChecked = checked }
    }

    override fun render(view: View) = with(binding.root as CheckBox) {
        text = model.text
        isChecked = model.isChecked
    }
}
