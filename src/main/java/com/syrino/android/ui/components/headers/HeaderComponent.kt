package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The coloured band at the top of a space's screen. */
class HeaderComponent : BaseComponent<HeaderComponent, HeaderModel>(HeaderModel()) {
    override fun onCreateView(parent: ViewGroup) = View(parent.context).apply { minimumHeight = 48 }

    override fun render(view: View) = view.setBackgroundColor(model.color)
}
