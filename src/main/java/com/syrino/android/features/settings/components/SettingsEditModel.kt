package com.syrino.android.features.settings.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A setting being edited; busy while it is stored. */
class SettingsEditModel : BaseComponentModel() {
    var isBusy = false

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
