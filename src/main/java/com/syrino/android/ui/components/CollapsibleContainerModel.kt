package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A header over content that shows while expanded; [onExpansion] hears each animated change. */
class CollapsibleContainerModel(var isExpanded: Boolean = false, var onExpansion: MNConsumer<Boolean>? = null) : BaseComponentModel() {
    var pendingExpandCollapseAnimation = false

    fun signalExpansionEvent() {
        pendingExpandCollapseAnimation = false
        onExpansion?.accept(isExpanded)
    }
}
