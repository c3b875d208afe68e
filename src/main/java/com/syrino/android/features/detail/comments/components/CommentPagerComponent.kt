/*
 * Shows a spinner while its model reports loading and hides it once the model goes idle. The model
 * holds the state, and render only copies it onto the binding's root as VISIBLE or GONE.
 */
package com.syrino.android.features.detail.comments.components

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.databinding.ComponentCommentPagerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class CommentPagerComponent(model: CommentPagerModel = CommentPagerModel()) : BaseComponent<CommentPagerComponent, CommentPagerModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = ProgressBar(parent.context)

    override fun render(view: View) {
        (CaseDispatchFunction(this, 22)() as ComponentCommentPagerBinding).root.visibility = if (model.isLoading) View.VISIBLE else View.GONE
    }
}
