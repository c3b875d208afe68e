/*
 * Wraps an existing View as a component. Every createView call returns that same view instance,
 * and render does nothing, so its plain model never changes what is shown.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ViewComponent(val wrappedView: View) : BaseComponent<ViewComponent, BaseComponentModel>(BaseComponentModel()) {
    override fun onCreateView(parent: ViewGroup) = wrappedView

    override fun render(view: View) = Unit
}
