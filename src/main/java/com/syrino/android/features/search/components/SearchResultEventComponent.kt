/*
 * Event search result titled by the event's name, with clicks handled under id 26. render draws
 * into the root of the binding from DeferredBinder code 28, which must be a TextView for the base
 * render's cast.
 */
package com.syrino.android.features.search.components

import android.view.View
import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentSearchResultEventBinding
import com.syrino.android.features.search.models.SearchResultEventModel

class SearchResultEventComponent(model: SearchResultEventModel) : SearchResultComponent<SearchResultEventComponent, SearchResultEventModel>(model, 26) {
    override val title get() = model.event.name

    private val binding get() = DeferredBinder(this, 28)() as ComponentSearchResultEventBinding

    override fun render(view: View) = super.render(binding.root)
}
