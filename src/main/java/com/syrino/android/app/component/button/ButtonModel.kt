package com.syrino.android.app.component.button

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A button's text and state; a busy, disabled or gone button can't be pressed. */
class ButtonModel(var buttonText: MNString = MNString.EMPTY) : BaseComponentModel() {
    enum class State { IDLE, BUSY, DISABLED, GONE }

    var state = State.IDLE
        private set

    private fun update(state: State) {
        this.state = state
        markDirty()
    }

    /** Whether the button takes taps once it is idle: busy and enabled are kept apart. */
    private var enabled = true

    fun markIdle() = update(if (enabled) State.IDLE else State.DISABLED)

    fun markBusy(busy: Boolean = true) = if (busy) update(State.BUSY) else markIdle()

    fun markDisabled() = update(State.DISABLED)

    fun markEnabled(enabled: Boolean) {
        this.enabled = enabled
        markIdle()
    }

    fun gone() = update(State.GONE)

    fun show() = markIdle()
}
