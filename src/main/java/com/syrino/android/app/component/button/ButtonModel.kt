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

    fun markIdle() = update(State.IDLE)

    fun markBusy(busy: Boolean = true) = update(if (busy) State.BUSY else State.IDLE)

    fun markDisabled() = update(State.DISABLED)

    fun markEnabled(enabled: Boolean) = if (enabled) markIdle() else markDisabled()

    fun gone() = update(State.GONE)

    fun show() = markIdle()
}
