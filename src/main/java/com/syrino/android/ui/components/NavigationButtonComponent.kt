/*
 * Shows a NavigationButtonModel on a Button that calls the model's onClick when pressed, with the
 * unread count added to the text.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.binding.ComponentBinder2
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class NavigationButtonComponent(model: NavigationButtonModel) : BaseComponent<NavigationButtonComponent, NavigationButtonModel>(model) {
    private val binding by lazy { ComponentBinder2(this, 26)() as ComponentNavigationButtonBinding }

    override fun onCreateView(parent: ViewGroup): View = Button(parent.context).apply { setOnClickListener { model.onClick() } }

    override fun render(view: View) {
        val text = model.text.get(view.context)
        (binding.root as Button).text = when {
            model.isBusy -> view.context.getString(R.string.busy)
            // Busy takes precedence over the count. Otherwise, a count of 3 with the text Inbox
            // shows "Inbox (3)", and a count of 0 or less shows the text alone.
            model.indicatorCount > 0 -> "$text (${model.indicatorCount})"
            else -> text
        }
    }

    companion object {
        /**
         * Wraps a plain string title in a new model with the given click action.
         */
        fun forProfile(title: String, onClick: () -> Unit) = NavigationButtonComponent(NavigationButtonModel(MNString.fromString(title), onClick))
    }
}
