/*
 * Sets the post's title once, in onCreateView, and sends taps to an ActionClickListener built with
 * this component and code 1. This differs from the poll result only in that code. render does
 * nothing, so the title never changes after creation.
 */
package com.syrino.android.features.search.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.ui.ActionClickListener
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A post found by search; a tap opens it. */
class SearchResultSimplePostComponent(model: Model) : BaseComponent<SearchResultSimplePostComponent, SearchResultSimplePostComponent.Model>(model) {
    class Model(val postData: PostData) : BaseComponentModel()

    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { text = model.postData.title; setOnClickListener(ActionClickListener(this@SearchResultSimplePostComponent, 1)) }

    /**
     * Left empty because the text is already set in onCreateView.
     */
    override fun render(view: View) = Unit
}
