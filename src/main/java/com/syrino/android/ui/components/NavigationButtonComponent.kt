package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.syrino.android.ui.components.todo.base.BaseComponent

class NavigationButtonComponent(model: NavigationButtonModel) : BaseComponent<NavigationButtonComponent, NavigationButtonModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = Button(parent.context).apply { setOnClickListener { model.onClick() } }

    override fun render(view: View) {
        (view as Button).text = if (model.indicatorCount > 0) "${model.title} (${model.indicatorCount})" else model.title
    }

    companion object {
        /** The button of a profile's menu. */
        fun forProfile(title: String, onClick: () -> Unit) = NavigationButtonComponent(NavigationButtonModel(title, onClick))
    }
}
