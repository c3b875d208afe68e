/*
 * Holds whether the container is expanded and an optional handler for changes.
 * signalExpansionEvent clears the pending-animation flag and then passes the current isExpanded to
 * the handler.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CollapsibleContainerModel(var isExpanded: Boolean = false, var onExpansion: MNConsumer<Boolean>? = null) : BaseComponentModel() {
    var pendingExpandCollapseAnimation = false

    fun signalExpansionEvent() {
        pendingExpandCollapseAnimation = false
        onExpansion?.accept(isExpanded)
    }
}
