package com.syrino.android.ui.components.todo.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A component whose view is a frame that its owner fills. */
open class PlainComponent : BaseComponent<PlainComponent, BaseComponentModel>(BaseComponentModel()) {
    override fun onCreateView(parent: ViewGroup): View = FrameLayout(parent.context)

    override fun render(view: View) = Unit
}
