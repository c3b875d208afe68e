/*
 * Serves as the base for attachment views. It shows the model's title in a TextView and, on tap,
 * dispatches the opcode that the subclass passed in.
 */
package com.syrino.android.features.media.attachments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.actions.DispatchAction
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows an attachment's title; a tap runs the attachment's [opcode]. */
abstract class AttachmentComponent<C : AttachmentComponent<C, M>, M : AttachmentModel>(model: M, private val opcode: Int) :
    BaseComponent<C, M>(model) {
    /**
     * The listener is set once, when the view is built, so render only updates the text.
     */
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener { DispatchAction(this@AttachmentComponent, opcode).run() } }

    override fun render(view: View) {
        (view as TextView).text = model.title
    }
}
