package com.syrino.android.ui.components.todo.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class PlainComponent : BaseComponent<PlainComponent, BaseComponentModel>(BaseComponentModel()) {
    override fun onCreateView(parent: ViewGroup): View = FrameLayout(parent.context)

    override fun render(view: View) = Unit
}
