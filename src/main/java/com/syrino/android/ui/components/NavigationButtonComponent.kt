package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent

class NavigationButtonComponent(model: NavigationButtonModel) : BaseComponent<NavigationButtonComponent, NavigationButtonModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = Button(parent.context).apply { setOnClickListener { model.onClick() } }

    override fun render(view: View) {
        val text = model.text.get(view.context)
        (view as Button).text = when {
            model.isBusy -> view.context.getString(R.string.busy)
            model.indicatorCount > 0 -> "$text (${model.indicatorCount})"
            else -> text
        }
    }

    companion object {
        /** The button of a profile's menu. */
        fun forProfile(title: String, onClick: () -> Unit) = NavigationButtonComponent(NavigationButtonModel(MNString.fromString(title), onClick))
    }
}
