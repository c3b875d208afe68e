package com.syrino.android.ui.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A row that leads on: its text, "…" while busy. */
class NavigationButtonModel(val text: MNString = MNString.EMPTY) : BaseComponentModel() {
    var isBusy = false
        private set

    fun markBusy() = update(true)

    fun markIdle() = update(false)

    private fun update(busy: Boolean) {
        isBusy = busy
        markDirty()
    }
}
