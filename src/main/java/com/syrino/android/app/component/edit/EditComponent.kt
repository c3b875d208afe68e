/*
 * Shows an EditText whose only rendered property is the model's enabled flag, and can move focus
 * to it.
 */
package com.syrino.android.app.component.edit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.ui.components.todo.base.BaseComponent

class EditComponent(model: EditModel) : BaseComponent<EditComponent, EditModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = EditText(parent.context)

    override fun render(view: View) {
        view.isEnabled = model.isEnabled
    }

    /**
     * Returns the result of requestFocus, which is false if the view could not take focus.
     */
    fun onFocusRequested() = rootView.requestFocus()
}
