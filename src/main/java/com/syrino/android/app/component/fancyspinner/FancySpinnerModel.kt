package com.syrino.android.app.component.fancyspinner

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A spinner that turns into a check mark; [onTransition] hears when it does. */
class FancySpinnerModel(var onTransition: MNConsumer<Any?>? = null) : BaseComponentModel() {
    var state = FancySpinnerState.SPINNING
        private set

    fun transition() {
        state = FancySpinnerState.CHECKED
        markDirty()
        onTransition?.accept(this)
    }
}
