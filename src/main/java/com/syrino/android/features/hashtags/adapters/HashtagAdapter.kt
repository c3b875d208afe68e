/*
 * Lists hashtag search results as text rows: a row that starts with '#' is a hashtag and any other
 * row is a plain message. applySearchResults fills the rows and onBindViewHolder draws each one.
 */
package com.syrino.android.features.hashtags.adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** The hashtags found for what was typed; a tap on one hands "#tag" to [onPick]. */
class HashtagAdapter(private val onPick: MNConsumer<String>? = null) : TextRowsAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as FrameLayout) {
        // Holders are reused, so old content is cleared first; otherwise views would pile up.
        removeAllViews()
        val row = rows[position]
        // A hashtag row goes to the component without its '#', so "#kotlin" becomes "kotlin",
        // which the component shows as "#kotlin" again.
        addView(if (row[0] == '#') HashtagListItemComponent(HashtagListItemModel(row.drop(1), onPick)).createView(this) else TextView(context).apply { text = row })
    }

    companion object {
        @JvmStatic
        fun applySearchResults(query: String, adapter: HashtagAdapter, results: List<String>) {
            adapter.rows.clear()
            // Empty results give a single no_hashtags_found row formatted with the query; the
            // whole list changes, so notifyDataSetChanged follows.
            adapter.rows += results.map { "#$it" }.ifEmpty { listOf(MBApplication.context.getString(R.string.no_hashtags_found, query)) }
            adapter.notifyDataSetChanged()
        }
    }
}
