/*
 * Search result for an app link, titled by its AppLinkData, with clicks handled under id 23.
 * render ignores the view it is given and draws into the root of the binding DeferredBinder
 * returns for code 25. The base render casts that root to TextView.
 */
package com.syrino.android.features.search.components

import android.view.View
import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentSearchResultAppLinkBinding
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultAppLinkComponent(model: Model) : SearchResultComponent<SearchResultAppLinkComponent, SearchResultAppLinkComponent.Model>(model, 23) {
    class AppLinkData(val title: String, val link: String)

    class Model(val appLinkData: AppLinkData) : BaseComponentModel()

    override val title get() = model.appLinkData.title

    private val binding get() = DeferredBinder(this, 25)() as ComponentSearchResultAppLinkBinding

    override fun render(view: View) = super.render(binding.root)
}
