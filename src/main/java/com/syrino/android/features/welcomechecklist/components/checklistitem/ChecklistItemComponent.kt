/*
 * Base for checklist items drawn as a checkbox; render copies the model's title and checked flag
 * onto the box. checkItem only sets the flag, never clears it.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An item of the welcome checklist: its title, ticked once done. */
abstract class ChecklistItemComponent<C : ChecklistItemComponent<C, M>, M : ChecklistItemComponent.Model>(model: M) : BaseComponent<C, M>(model) {
    abstract class Model(val title: String) : BaseComponentModel() {
        var checked = false
    }

    fun checkItem() {
        model.checked = true
        model.markDirty()
    }

    /**
     * A tap toggles the box on screen by itself; the next render resets it to the model's flag.
     */
    override fun onCreateView(parent: ViewGroup): View = CheckBox(parent.context)

    override fun render(view: View) {
        (view as CheckBox).text = model.title
        view.isChecked = model.checked
    }
}
