package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A choice that can be ticked, with what it stands for in [dataTag]; its "?" signals [onTooltipClick]. */
class CheckBoxModel(val text: String, val dataTag: Any? = null, var onTooltipClick: MNAction? = null) : BaseComponentModel() {
    var isChecked = false

    fun signalTooltipClick() = onTooltipClick?.run()
}
