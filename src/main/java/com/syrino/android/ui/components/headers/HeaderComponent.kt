/*
 * Shows a header band as a LinearLayout that starts with a search label. Once setRightComponent is
 * called, it also holds that component's view. Each render adds the right component's view if it
 * is not yet placed, paints the band in the model's colour, and shows the search label only while
 * secondaryRightVisible is true.
 */
package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The coloured band at the top of a screen, with its second right button when shown. */
class HeaderComponent : BaseComponent<HeaderComponent, HeaderModel>(HeaderModel()) {
    override fun onCreateView(parent: ViewGroup) = LinearLayout(parent.context).apply {
        // setMinimumHeight takes pixels, so this is 48 px whatever the screen density.
        minimumHeight = 48
        addView(TextView(context).apply { setText(R.string.search) })
    }

    private var rightComponent: BaseComponent<*, *>? = null

    fun setRightComponent(component: ViewComponent) {
        rightComponent = component
        rerenderView()
    }

    override fun render(view: View) {
        // The view is null before createView, so the parent check passes and the view is made with
        // the header as its parent. Later renders find a parent and add nothing.
        rightComponent?.let { if (it.view?.parent == null) (view as ViewGroup).addView(it.createView(view)) }
        view.setBackgroundColor(model.color)
        (view as LinearLayout).getChildAt(0).visibility = if (model.secondaryRightVisible) View.VISIBLE else View.GONE
    }
}
