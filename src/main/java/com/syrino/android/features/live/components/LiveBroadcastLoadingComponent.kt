/*
 * Shows the loading model's message in a plain TextView and hides the whole view once the model is
 * marked gone.
 */
package com.syrino.android.features.live.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch4.SwitchSupplier
import com.syrino.android.databinding.ComponentLiveBroadcastLoadingBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shown while a live broadcast starts: the loading model's message. */
class LiveBroadcastLoadingComponent(model: LiveBroadcastLoadingModel) :
    BaseComponent<LiveBroadcastLoadingComponent, LiveBroadcastLoadingModel>(model) {
    private val binding by lazy { SwitchSupplier(this, 4)() as ComponentLiveBroadcastLoadingBinding }

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (binding.root as TextView).text = model.message
        // GONE rather than INVISIBLE, so the hidden view takes no space in its parent.
        binding.root.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
