/*
 * Stacks child components in a vertical LinearLayout and rebuilds that layout on every render.
 * addComponent, removeComponent and clearChildren change children and re-render at once. Before
 * the composite has a view those renders do nothing, and its first createView builds every child's
 * view.
 */
package com.syrino.android.ui.components.todo.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding2.DeferredBinder
import com.syrino.android.databinding.CompositeContainerBinding

/** A component made of other components, one under the other. */
open class BaseCompositeComponent<M : BaseComponentModel>(model: M) : BaseComponent<BaseCompositeComponent<M>, M>(model) {
    val children = mutableListOf<BaseComponent<*, *>>()

    private val binding get() = DeferredBinder(this, 23)() as CompositeContainerBinding

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }

    override fun render(view: View) {
        val layout = binding.root as LinearLayout
        // Each child is first detached from any parent, since a view may have only one, then
        // re-rendered and added back in list order.
        layout.removeAllViews()
        // A child keeps its view, and so what it bound to it.
        children.forEach { layout.addView(it.view?.apply { (parent as? ViewGroup)?.removeView(this); it.rerenderView() } ?: it.createView(layout)) }
    }

    fun addComponent(component: BaseComponent<*, *>) {
        children += component
        rerenderView()
    }

    fun removeComponent(component: BaseComponent<*, *>) {
        // Passing the composite itself detaches its own view from its parent.
        if (component === this) (view?.parent as ViewGroup?)?.removeView(view)
        children -= component
        rerenderView()
    }

    fun clearChildren() {
        children.clear()
        rerenderView()
    }

    companion object {
        var isActive = false
    }
}
