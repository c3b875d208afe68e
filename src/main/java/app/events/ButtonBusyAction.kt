package app.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonComponent

/** The button's work is done: it takes taps again. */
class ButtonBusyAction(private val component: LegacyButtonComponent, private val kind: Int) : MNAction {
    override fun runThrows() = component.model.markIdle()
}
