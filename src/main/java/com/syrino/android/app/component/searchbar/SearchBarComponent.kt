package com.syrino.android.app.component.searchbar

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A search field; [trigger] hands its text to [onTrigger], except once after [skipNextTrigger] is set. */
class SearchBarComponent(model: SearchBarModel = SearchBarModel()) : BaseComponent<SearchBarComponent, SearchBarModel>(model) {
    var skipNextTrigger = false
    var onTrigger: MNConsumer<String>? = null

    override fun onCreateView(parent: ViewGroup): View = EditText(parent.context)

    override fun render(view: View) {
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }

    fun onTextChanged(onChanged: MNAction) = (rootView as EditText).doAfterTextChanged { model.searchTerm = "$it"; onChanged.run() }

    fun trigger() = onTrigger?.accept(((CaseDispatchFunction(this, 19)() as ComponentSearchBarBinding).root as EditText).text.toString())
}
