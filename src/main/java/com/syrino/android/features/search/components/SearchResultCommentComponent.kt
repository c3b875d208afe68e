package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultCommentModel

class SearchResultCommentComponent(model: SearchResultCommentModel) : SearchResultComponent<SearchResultCommentComponent, SearchResultCommentModel>(model, 25) {
    override val title get() = model.commentData.body
}
