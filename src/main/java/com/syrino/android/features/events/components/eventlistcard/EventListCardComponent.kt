/*
 * Shows an event title as a tappable line whose click goes to an ActionClickListener for this
 * component. The model's signalMoreMenuClick runs the more-menu action the model was built with.
 */
package com.syrino.android.features.events.components.eventlistcard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.search.ui.ActionClickListener
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An event in a list, with its more menu. */
class EventListCardComponent(model: Model) : BaseComponent<EventListCardComponent, EventListCardComponent.Model>(model) {
    class Model(val title: String, private val onMoreMenuClick: MNAction) : BaseComponentModel() {
        fun signalMoreMenuClick() = onMoreMenuClick.run()
    }

    /**
     * The title is set once here and render does nothing, so a later model change does not reach
     * the view.
     */
    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { text = model.title; setOnClickListener(ActionClickListener(this@EventListCardComponent, 8)) }

    override fun render(view: View) = Unit
}
