package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The buttons at the side of a title; busy while their command runs. */
class ButtonGutterModel : BaseComponentModel() {
    var isBusy = false
        private set

    fun markBusy() {
        isBusy = true
        markDirty()
    }

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
