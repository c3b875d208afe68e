package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class LinkComponent(model: LinkModel) : BaseComponent<LinkComponent, LinkModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = if (model.isBusy) view.context.getString(R.string.busy) else model.text
    }
}
