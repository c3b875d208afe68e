/*
 * Renders a FrameLayout with one TextView per post string and can swap in the model's empty-state
 * component.
 */
package com.syrino.android.features.feed.shared

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A feed's posts, or its empty state when it has none. */
class FeedComponent : BaseComponent<FeedComponent, FeedModel>(FeedModel()) {
    override fun onCreateView(parent: ViewGroup): View = FrameLayout(parent.context)

    override fun render(view: View) {
        val frame = view as FrameLayout
        frame.removeAllViews()
        model.posts.forEach { frame.addView(TextView(frame.context).apply { text = it }) }
    }

    fun refreshEmptyState() {
        // Does nothing before the view exists, without an empty-state component, or while posts
        // remain; otherwise that component replaces all content, sized to wrap its content and
        // placed by emptyStateAlignment.
        val frame = view as FrameLayout? ?: return
        val empty = model.emptyStateComponent ?: return
        if (model.posts.isNotEmpty()) return
        frame.removeAllViews()
        frame.addView(empty.createView(frame), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, model.emptyStateAlignment))
    }
}
