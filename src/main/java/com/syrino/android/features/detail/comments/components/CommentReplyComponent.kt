/*
 * Gives the reply line as a plain TextView for a caller to fill in; the component keeps no model
 * state of its own.
 */
package com.syrino.android.features.detail.comments.components

import android.view.ViewGroup
import android.widget.TextView
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.databinding.ComponentCommentReplyBinding
import com.syrino.android.ui.components.todo.base.PlainComponent

/** The line telling what a comment being written replies to. */
class CommentReplyComponent : PlainComponent() {
    override fun onCreateView(parent: ViewGroup) = TextView(parent.context)

    /**
     * A getter, so each read fetches the binding again and casts its root; nothing is cached
     * between reads.
     */
    val line get() = (CaseDispatchFunction(this, 23)() as ComponentCommentReplyBinding).root as TextView
}
