/*
 * Shows a TextModel's text as a title above a container of child components. The view is a
 * vertical LinearLayout whose first child is the title TextView and whose second is a FrameLayout
 * that starts hidden. renderAndPopulate redraws the title and then rebuilds the child views.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A title over children that stay folded until expanded; [expandMode] 1 and 3 expand with an animation. */
class AccordionHostComponent(model: TextModel, val expandMode: Int, private val children: List<BaseComponent<*, *>>) :
    BaseComponent<AccordionHostComponent, TextModel>(model) {
    /**
     * Relies on the child order set in onCreateView, where index 1 is the folded container.
     */
    val childContainer: ViewGroup get() = (rootView as ViewGroup).getChildAt(1) as ViewGroup

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context))
        addView(FrameLayout(context).apply { visibility = View.GONE })
    }

    override fun render(view: View) {
        ((view as ViewGroup).getChildAt(0) as TextView).text = model.text.get(view.context)
    }

    /**
     * Clears the container before adding views, so calling this twice does not duplicate the
     * children.
     */
    fun renderAndPopulate() {
        rerenderView()
        childContainer.removeAllViews()
        children.forEach { childContainer.addView(it.createView(childContainer)) }
    }
}
