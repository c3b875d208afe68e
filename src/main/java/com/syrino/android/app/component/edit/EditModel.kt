package com.syrino.android.app.component.edit

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class EditModel(var isEnabled: Boolean = true, var onClick: MNAction? = null) : BaseComponentModel() {
    var eventsSuspended = false

    fun areEventsSuspended() = eventsSuspended

    fun signalClick() = onClick?.run()
}
