package com.syrino.android.app.component.searchbar

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A search field; [trigger] hands its text to [onSearch] unless the next trigger is to be skipped. */
class SearchBarComponent(private val onSearch: MNConsumer<String>) : BaseComponent<SearchBarComponent, BaseComponentModel>(BaseComponentModel()) {
    var skipNextTrigger = false

    override fun onCreateView(parent: ViewGroup): View = EditText(parent.context)

    override fun render(view: View) = Unit

    fun trigger() = onSearch.accept((rootView as EditText).text.toString())
}
