package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of tabs; the selected one is marked. */
class TabLayoutComponent(model: TabLayoutModel) : BaseComponent<TabLayoutComponent, TabLayoutModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        model.titles.forEachIndexed { i, title -> addView(TextView(context).apply { setText(title); setOnClickListener { model.setSelectedTab(i, true) } }) }
    }

    override fun render(view: View) {
        val row = view as LinearLayout
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i == model.selectedTabIndex
    }
}
