package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.clicks.ClickActionHandler
import com.syrino.android.R
import com.syrino.android.data.json.PostData
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.TextRowsAdapter
import com.syrino.android.ui.fragments.MBFragment

/** A post and its reactions, under a "New activity" badge that shows the post's latest state. */
class PostDetailFragment : MBFragment(R.string.post_title) {
    val post get() = requireArguments().getSerializable(POST) as PostData
    val recyclerAdapter = TextRowsAdapter { listOf(getString(R.string.post_with_reactions, post.title, post.reactions.sumOf { it.count })) }
    lateinit var floatingBadge: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingBadge = addText(getString(R.string.new_activity)).apply { setOnClickListener(ClickActionHandler(this@PostDetailFragment, 18)) }
        body.addView(RecyclerComponent(view.context).also { it.adapter = recyclerAdapter })
    }

    fun setShouldShowFloatingBadge(show: Boolean) = floatingBadge.visible(show)

    companion object {
        private const val POST = "post"

        fun create(post: PostData) = PostDetailFragment().apply { arguments = bundleOf(POST to post) }
    }
}
