/*
 * Shows a MenuItemModel as two TextViews in a row: the title, or the busy string while busy, and
 * the right item. A tap on the title calls invokeClickListener(true), and a tap on the right item
 * goes to a ViewClickDispatcher built from this component. render writes into the binding's root,
 * not into the given view.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ComponentBinder2
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.R
import com.syrino.android.databinding.ComponentMenuItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class MenuItemComponent(model: MenuItemModel) : BaseComponent<MenuItemComponent, MenuItemModel>(model) {
    val menuItemModel get() = model
    private val binding by lazy { ComponentBinder2(this, 25)() as ComponentMenuItemBinding }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        addView(TextView(context).apply { setOnClickListener { invokeClickListener(true) } })
        // The right item's text is set only here, so render never refreshes it.
        addView(TextView(context).apply { text = model.rightItem; setOnClickListener(ViewClickDispatcher(this@MenuItemComponent, 19)) })
    }

    override fun render(view: View) {
        ((binding.root as ViewGroup).getChildAt(0) as TextView).text = if (model.isBusy) view.context.getString(R.string.busy) else model.title
    }
}
