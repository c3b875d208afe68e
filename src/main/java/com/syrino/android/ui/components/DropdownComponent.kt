package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A choice among the model's entries. */
class DropdownComponent(model: DropdownModel) : BaseComponent<DropdownComponent, DropdownModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = Spinner(parent.context)

    override fun render(view: View) {
        (view as Spinner).adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, model.entries)
    }
}
