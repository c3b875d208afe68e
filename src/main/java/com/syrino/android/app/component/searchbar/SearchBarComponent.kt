package com.syrino.android.app.component.searchbar

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchBarComponent(model: SearchBarModel = SearchBarModel()) : BaseComponent<SearchBarComponent, SearchBarModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = EditText(parent.context)

    override fun render(view: View) {
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
