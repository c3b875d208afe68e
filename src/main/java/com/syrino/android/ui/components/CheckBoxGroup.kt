package com.syrino.android.ui.components

import android.widget.LinearLayout

class CheckBoxGroup(private val layout: LinearLayout, models: List<CheckBoxModel>) {
    private val checkboxes = models.map { model -> CheckBoxComponent(model).also { layout.addView(it.createView(layout)) } }

    fun getAllCheckboxes(): List<CheckBoxComponent> = checkboxes

    fun clearSelection() = checkboxes.forEach { it.model.isChecked = false; it.model.markDirty() }

    fun toggleIndex(index: Int) = checkboxes[index].model.run {
        val checked = !isChecked
        clearSelection()
        isChecked = checked
        markDirty()
    }
}
