package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class AvatarBarModel : BaseComponentModel() {
    var isGone = false
        private set

    fun toggleGone(gone: Boolean) {
        isGone = gone
        markDirty()
    }
}
