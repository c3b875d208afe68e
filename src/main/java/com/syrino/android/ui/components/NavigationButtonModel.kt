package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class NavigationButtonModel(val title: String, val onClick: () -> Unit) : BaseComponentModel() {
    /** Unread items, shown beside the title when there are any. */
    var indicatorCount = 0
        set(value) {
            field = value
            markDirty()
        }
}
