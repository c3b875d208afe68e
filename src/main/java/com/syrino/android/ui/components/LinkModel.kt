package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A link; while busy a spinner shows in its place, aligned start (0), centre (1) or end (2). */
class LinkModel(val text: String = "") : BaseComponentModel() {
    var isBusy = false
        private set
    var spinnerAlignmentStyle = 1
        private set

    fun setSpinnerAlignmentStyle(style: Int) {
        spinnerAlignmentStyle = style
    }

    fun markBusy() {
        isBusy = true
        markDirty()
    }

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
