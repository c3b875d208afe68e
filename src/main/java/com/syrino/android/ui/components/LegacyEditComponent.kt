/*
 * Shows an EditModel as an EditText. render copies only isEnabled, and requestFocus returns
 * whether the root view took focus.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class LegacyEditComponent(model: EditModel) : BaseComponent<LegacyEditComponent, EditModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = EditText(parent.context)

    override fun render(view: View) {
        view.isEnabled = model.isEnabled
    }

    fun requestFocus() = rootView.requestFocus()
}
