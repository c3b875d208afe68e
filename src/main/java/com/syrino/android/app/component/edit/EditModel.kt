package com.syrino.android.app.component.edit

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A text field's state; while its events are suspended or it is disabled, taps don't focus it. */
class EditModel(var isEnabled: Boolean = true, var onClick: MNAction? = null) : BaseComponentModel() {
    var eventsSuspended = false

    fun areEventsSuspended() = eventsSuspended

    fun signalClick() = onClick?.run()
}
