package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A choice among [entries]; [selectedItem] is what the chosen entry stands for. */
class DropdownModel(val entries: List<String>) : BaseComponentModel() {
    var selectedItem: Any? = null
}
