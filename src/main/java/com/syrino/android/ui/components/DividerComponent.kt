/*
 * An empty view used as vertical space. It has no state, so render does nothing.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Blank space of [heightDp] between components. */
class DividerComponent(private val heightDp: Int) : BaseComponent<DividerComponent, BaseComponentModel>(BaseComponentModel()) {
    /**
     * Converts dp to pixels using the display density. For example, 10 dp at density 1.5 gives 15
     * px, and toInt drops any fraction.
     */
    override fun onCreateView(parent: ViewGroup) = View(parent.context).apply { minimumHeight = (heightDp * resources.displayMetrics.density).toInt() }

    override fun render(view: View) = Unit

    companion object {
        fun spaceDivider20dp() = DividerComponent(20)

        fun spaceDivider10dp() = DividerComponent(10)
    }
}
