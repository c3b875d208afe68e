/*
 * Comment search result whose title is the comment body, with clicks handled under id 25. render
 * targets the root of the binding from DeferredBinder code 27, which the base render casts to
 * TextView.
 */
package com.syrino.android.features.search.components

import android.view.View
import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentSearchResultCommentBinding
import com.syrino.android.features.search.models.SearchResultCommentModel

class SearchResultCommentComponent(model: SearchResultCommentModel) : SearchResultComponent<SearchResultCommentComponent, SearchResultCommentModel>(model, 25) {
    override val title get() = model.commentData.body

    private val binding get() = DeferredBinder(this, 27)() as ComponentSearchResultCommentBinding

    override fun render(view: View) = super.render(binding.root)
}
