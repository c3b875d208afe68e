package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A menu row: its title, "…" while busy, and an item on the right. */
class MenuItemModel(val title: String, val rightItem: String, var onRightItemClick: MNAction? = null) : BaseComponentModel() {
    var isBusy = false

    fun signalRightItemClickListener() = onRightItemClick?.run()

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
