package com.syrino.android.ui.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A row that leads on: its text, "…" while busy, and unread items beside the text when there are any. */
class NavigationButtonModel(val text: MNString = MNString.EMPTY, val onClick: () -> Unit = {}) : BaseComponentModel() {
    var isBusy = false
        private set

    var indicatorCount = 0
        set(value) {
            field = value
            markDirty()
        }

    fun markBusy() = update(true)

    fun markIdle() = update(false)

    private fun update(busy: Boolean) {
        isBusy = busy
        markDirty()
    }
}
