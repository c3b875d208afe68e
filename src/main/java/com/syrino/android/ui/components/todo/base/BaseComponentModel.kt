package com.syrino.android.ui.components.todo.base

/** A component's data; [markDirty] renders the component's view again. */
open class BaseComponentModel {
    internal var onDirty: (() -> Unit)? = null

    open fun markDirty() {
        onDirty?.invoke()
    }
}
