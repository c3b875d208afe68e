/*
 * Shows a DropdownModel's entries in a Spinner. A SwitchRunnable built from this component and the
 * model makes the ArrayAdapter once, on first use. Each render then assigns that adapter to the
 * binding's root.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.binding.ComponentBinder2
import app.promo.SwitchRunnable
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A choice among the model's entries. */
class DropdownComponent(model: DropdownModel) : BaseComponent<DropdownComponent, DropdownModel>(model) {
    /**
     * The cast is not checked, so a result that is not an ArrayAdapter fails only when adapter is
     * first read.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter by lazy(SwitchRunnable(this, model, 5) as () -> ArrayAdapter<String>)
    private val binding by lazy { ComponentBinder2(this, 20)() as ComponentDropdownBinding }

    override fun onCreateView(parent: ViewGroup): View = Spinner(parent.context)

    override fun render(view: View) {
        (binding.root as Spinner).adapter = adapter
    }
}
