package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.syrino.android.ui.components.todo.base.BaseComponent

class CheckBoxComponent(model: CheckBoxModel) : BaseComponent<CheckBoxComponent, CheckBoxModel>(model) {
    val checkBoxModel get() = model

    override fun onCreateView(parent: ViewGroup): View = CheckBox(parent.context).apply {
        setOnCheckedChangeListener { _, checked -> model.isChecked = checked }
    }

    override fun render(view: View) = with(view as CheckBox) {
        text = model.text
        isChecked = model.isChecked
    }
}
