package com.syrino.android.features.detail.comments.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A comment's text; touching it goes to the model's action bar handler. */
class CommentComponent(model: CommentModel) : BaseComponent<CommentComponent, CommentModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = model.comment.text
        view.setOnTouchListener(model.onActionBarClickHandler)
    }
}
