package com.syrino.android.features.content.shared

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class LegacyPresenceBarComponent(model: Model) : BaseComponent<LegacyPresenceBarComponent, LegacyPresenceBarComponent.Model>(model) {
    class Model(val names: List<String>) : BaseComponentModel()

    class PresenceBarAdapter(val owner: LegacyPresenceBarComponent)

    var clickConsumer: MNConsumer<LegacyPresenceBarComponent>? = null

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ViewClickDispatcher(PresenceBarAdapter(this@LegacyPresenceBarComponent), 6)) }

    override fun render(view: View) {
        (view as TextView).text = model.names.joinToString()
    }
}
