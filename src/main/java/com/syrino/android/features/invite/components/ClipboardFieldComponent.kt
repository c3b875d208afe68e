/*
 * Shows a text taken from the model and routes taps through ActionClickListener; the model also
 * carries the success message and the action to run afterwards.
 */
package com.syrino.android.features.invite.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.ui.ActionClickListener
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A text that a tap copies. */
class ClipboardFieldComponent(model: Model) : BaseComponent<ClipboardFieldComponent, ClipboardFieldComponent.Model>(model) {
    /**
     * All fields are fixed at creation, and onCreateView reads textToCopy once, so render has
     * nothing to redraw.
     */
    class Model(val textToCopy: String, val componentStyle: Style, val onAfterCopied: MNAction = ChatFragmentAction(15)) : BaseComponentModel()

    class Style(val successMessage: MNString)

    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { text = model.textToCopy; setOnClickListener(ActionClickListener(this@ClipboardFieldComponent, 6)) }

    override fun render(view: View) = Unit
}
