/*
 * A presence bar whose view comes from PlainComponent and gets a click listener. The listener
 * dispatches through an adapter that holds this component.
 */
package com.syrino.android.features.content.shared

import android.view.ViewGroup
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.PlainComponent

/** Who is here now; a tap on the bar goes to [clickConsumer]. */
class LegacyPresenceBarComponent : PlainComponent() {
    /**
     * Holds the owning component and is handed to the click dispatcher.
     */
    class PresenceBarAdapter(val owner: LegacyPresenceBarComponent)

    var clickConsumer: MNConsumer<LegacyPresenceBarComponent>? = null

    override fun onCreateView(parent: ViewGroup) = super.onCreateView(parent).apply { setOnClickListener(ViewClickDispatcher(PresenceBarAdapter(this@LegacyPresenceBarComponent), 6)) }
}
