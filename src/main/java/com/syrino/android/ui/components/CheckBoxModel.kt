package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CheckBoxModel(val text: String, val dataTag: Any? = null, var onTooltipClick: MNAction? = null) : BaseComponentModel() {
    var isChecked = false

    fun signalTooltipClick() = onTooltipClick?.run()
}
