/*
 * Ties checkbox components together so that every tap goes through toggleIndex. toggleIndex flips
 * the tapped model, clears the other boxes first in mode 0, and then calls the toggle handler with
 * the index. The layout constructor makes one component per model, adds each view to the layout,
 * and hooks its box.
 */
package com.syrino.android.ui.components

import android.widget.CheckBox
import android.widget.LinearLayout
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Checkboxes that toggle together: selection mode 0 keeps one ticked, 1 any number; the toggle handler gets each index toggled. */
class CheckBoxGroup(private val checkboxes: List<BaseComponent<CheckBoxComponent, CheckBoxModel>>) {
    private var selectionMode = 0
    private var toggleHandler: MNConsumer<Int>? = null

    constructor(layout: LinearLayout, models: List<CheckBoxModel>) : this(models.map { model -> CheckBoxComponent(model).also { layout.addView(it.createView(layout)) } }) {
        // Acts only when the view's state differs from its model, so a render that copies the
        // model back into the box does not start another toggle.
        checkboxes.forEachIndexed { i, box -> (box.rootView as CheckBox).setOnCheckedChangeListener { _, on -> if (on != box.model.isChecked) toggleIndex(i) } }
    }

    fun getAllCheckboxes() = checkboxes

    /**
     * Marks each model dirty, since the views are not touched directly.
     */
    fun clearSelection() = checkboxes.forEach { it.model.isChecked = false; it.model.markDirty() }

    fun setSelectionMode(mode: Int) {
        selectionMode = mode
    }

    fun setToggleHandler(handler: MNConsumer<Int>) {
        toggleHandler = handler
    }

    fun toggleIndex(index: Int) = apply {
        checkboxes[index].model.run {
            // Reads the state before clearing. In mode 0, boxes [on, off] become [off, on] after
            // toggleIndex(1), and a second toggleIndex(1) gives [off, off].
            val checked = !isChecked
            if (selectionMode == 0) clearSelection()
            isChecked = checked
            markDirty()
        }
        toggleHandler?.accept(index)
    }
}
