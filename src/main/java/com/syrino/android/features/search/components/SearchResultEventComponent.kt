package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultEventModel

class SearchResultEventComponent(model: SearchResultEventModel) : SearchResultComponent<SearchResultEventComponent, SearchResultEventModel>(model, 26) {
    override val title get() = model.event.name
}
