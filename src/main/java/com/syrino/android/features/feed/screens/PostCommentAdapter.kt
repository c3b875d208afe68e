/*
 * Lists a post's comments in a RecyclerView, with each row a bare FrameLayout that gets a new
 * CommentComponent on every bind.
 */
package com.syrino.android.features.feed.screens

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.actions3.DeferredAction
import app.dispatch.SwitchAction
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel

/** A post's comments, each shown by a [CommentComponent] that hands touches to the post screen. */
class PostCommentAdapter(val fragment: PostDetailFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val comments = mutableListOf<Comment>()

    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frame = holder.itemView as FrameLayout
        val component = CommentComponent(CommentModel(comments[position]))
        // Holders are reused, so the previous comment's view is removed before the new one goes
        // in.
        frame.removeAllViews()
        frame.addView(component.createView(frame).apply {
            setOnClickListener { CallbackDispatcher(component.model, fragment, 3).accept(it) }
            // Returns true to consume the long press, so the click listener does not also fire for
            // it; the comment is the one at position when the row was bound.
            setOnLongClickListener { SwitchAction(comments[position], 3).run(); true }
        })
        DeferredAction(this, component, 23).run()
    }
}
