/*
 * Sets the poll's title once, in onCreateView, and sends taps to an ActionClickListener built with
 * this component and code 0. render does nothing, so a later change to the model's post does not
 * reach the view.
 */
package com.syrino.android.features.search.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.ui.ActionClickListener
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A poll found by search; a tap opens it. */
class SearchResultPollComponent(model: Model) : BaseComponent<SearchResultPollComponent, SearchResultPollComponent.Model>(model) {
    class Model(val pollData: PostData) : BaseComponentModel()

    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { text = model.pollData.title; setOnClickListener(ActionClickListener(this@SearchResultPollComponent, 0)) }

    /**
     * Nothing to redraw: the text is fixed when the view is created.
     */
    override fun render(view: View) = Unit
}
