package com.syrino.android.app.component.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.databinding.ComponentTabLayoutBinding
import com.syrino.android.ui.components.TabLayoutModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of tabs; the selected one is marked. */
class TabLayoutComponent(model: TabLayoutModel = TabLayoutModel(emptyList())) : BaseComponent<TabLayoutComponent, TabLayoutModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        model.titles.forEachIndexed { i, title -> addView(TextView(context).apply { setText(title); setOnClickListener { model.setSelectedTab(i, true) } }) }
    }

    override fun render(view: View) {
        val row = (CaseDispatchFunction(this, 25)() as ComponentTabLayoutBinding).root as LinearLayout
        for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i == model.selectedTabIndex
    }
}
