package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.promo.SwitchRunnable
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A choice among the model's entries. */
class DropdownComponent(model: DropdownModel) : BaseComponent<DropdownComponent, DropdownModel>(model) {
    @Suppress("UNCHECKED_CAST")
    val adapter by lazy(SwitchRunnable(this, model, 5) as () -> ArrayAdapter<String>)

    override fun onCreateView(parent: ViewGroup): View = Spinner(parent.context)

    override fun render(view: View) {
        (view as Spinner).adapter = adapter
    }
}
