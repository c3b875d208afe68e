/*
 * Article search result titled by its post's title, with clicks handled under id 24. render
 * ignores the passed view and writes the title into the root of the binding from DeferredBinder
 * code 26. That root must be a TextView for the base render's cast.
 */
package com.syrino.android.features.search.components

import android.view.View
import app.binding2.DeferredBinder
import com.syrino.android.data.json.PostData
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultArticleComponent(model: Model) : SearchResultComponent<SearchResultArticleComponent, SearchResultArticleComponent.Model>(model, 24) {
    class Model(val postData: PostData) : BaseComponentModel()

    override val title get() = model.postData.title

    private val binding get() = DeferredBinder(this, 26)() as ComponentSearchResultArticleBinding

    override fun render(view: View) = super.render(binding.root)
}
