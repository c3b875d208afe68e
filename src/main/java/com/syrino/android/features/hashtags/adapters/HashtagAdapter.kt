package com.syrino.android.features.hashtags.adapters

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** The hashtags found for what was typed. */
class HashtagAdapter : TextRowsAdapter() {
    companion object {
        @JvmStatic
        fun applySearchResults(query: String, adapter: HashtagAdapter, results: List<String>) {
            adapter.rows.clear()
            adapter.rows += results.map { "#$it" }.ifEmpty { listOf(MBApplication.context.getString(R.string.no_hashtags_found, query)) }
            adapter.notifyDataSetChanged()
        }
    }
}
