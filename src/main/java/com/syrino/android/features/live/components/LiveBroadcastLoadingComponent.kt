package com.syrino.android.features.live.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shown while a live broadcast starts: the loading model's message. */
class LiveBroadcastLoadingComponent(model: LiveBroadcastLoadingModel) :
    BaseComponent<LiveBroadcastLoadingComponent, LiveBroadcastLoadingModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = model.message
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
