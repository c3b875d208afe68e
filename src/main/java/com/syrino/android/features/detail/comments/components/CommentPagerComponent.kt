package com.syrino.android.features.detail.comments.components

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.syrino.android.ui.components.todo.base.BaseComponent

class CommentPagerComponent(model: CommentPagerModel = CommentPagerModel()) : BaseComponent<CommentPagerComponent, CommentPagerModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = ProgressBar(parent.context)

    override fun render(view: View) {
        view.visibility = if (model.isLoading) View.VISIBLE else View.GONE
    }
}
