package com.syrino.android.features.search.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultAppLinkComponent(model: Model) : SearchResultComponent<SearchResultAppLinkComponent, SearchResultAppLinkComponent.Model>(model, 23) {
    class AppLinkData(val title: String, val link: String)

    class Model(val appLinkData: AppLinkData) : BaseComponentModel()

    override val title get() = model.appLinkData.title
}
