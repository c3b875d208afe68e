/*
 * Base of text-only search results. Each subclass supplies a title and a click id. onCreateView
 * makes a TextView whose clicks go to a ClickActionHandler built with this component and that id.
 * render writes the title into the view.
 */
package com.syrino.android.features.search.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

abstract class SearchResultComponent<C : SearchResultComponent<C, M>, M : BaseComponentModel>(model: M, private val clickId: Int) :
    BaseComponent<C, M>(model) {
    abstract val title: String

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@SearchResultComponent, clickId)) }

    /**
     * Whatever view arrives here must be a TextView, or the cast throws ClassCastException;
     * subclasses that pass a binding root inherit this rule.
     */
    override fun render(view: View) {
        (view as TextView).text = title
    }
}
