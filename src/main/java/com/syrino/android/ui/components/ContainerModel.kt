/*
 * Holds an optional data tag and the click handler that ContainerComponent calls with itself when
 * tapped. setOnClickHandler replaces any earlier handler.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ContainerModel : BaseComponentModel() {
    var dataTag: Any? = null
    var clickHandler: MNConsumer<Any?>? = null

    fun setOnClickHandler(handler: MNConsumer<Any?>) {
        clickHandler = handler
    }
}
