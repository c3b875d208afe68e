/*
 * Shows a header above a FrameLayout for expanded content. onCreateView stores both views in
 * binding, so binding can be used only after the view exists. Rendering rewrites just the header:
 * it picks the collapse or expand string from the model's isExpanded and fills in the title.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class CollapsibleContainerComponent(model: CollapsibleContainerModel, private val title: String) :
    BaseComponent<CollapsibleContainerComponent, CollapsibleContainerModel>(model) {
    class Binding(val header: TextView, val expandedContainer: FrameLayout)

    lateinit var binding: Binding

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        binding = Binding(TextView(context).also(::addView), FrameLayout(context).also(::addView))
    }

    override fun render(view: View) = reRenderHeader()

    fun reRenderHeader() {
        // view!! throws if this runs before the view is created.
        binding.header.text = view!!.context.getString(if (model.isExpanded) R.string.collapse_title else R.string.expand_title, title)
    }
}
