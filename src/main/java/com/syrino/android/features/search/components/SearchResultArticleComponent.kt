package com.syrino.android.features.search.components

import com.syrino.android.data.json.PostData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultArticleComponent(model: Model) : SearchResultComponent<SearchResultArticleComponent, SearchResultArticleComponent.Model>(model, 24) {
    class Model(val postData: PostData) : BaseComponentModel()

    override val title get() = model.postData.title
}
