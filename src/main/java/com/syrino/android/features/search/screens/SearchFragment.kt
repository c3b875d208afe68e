package com.syrino.android.features.search.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.features.search.SearchResults
import com.syrino.android.ui.fragments.MBFragment

class SearchFragment : MBFragment(R.string.search_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SearchResults.items.forEach { addText(it) }
    }

    companion object {
        fun create(spaceId: Long) = SearchFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
