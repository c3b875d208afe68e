/*
 * Shows an indeterminate ProgressBar over an empty model. There is no state, so render does
 * nothing.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Holds a place in a screen while its content loads. */
class PlaceholderComponent : BaseComponent<PlaceholderComponent, BaseComponentModel>(BaseComponentModel()) {
    override fun onCreateView(parent: ViewGroup): View = ProgressBar(parent.context)

    override fun render(view: View) = Unit
}
