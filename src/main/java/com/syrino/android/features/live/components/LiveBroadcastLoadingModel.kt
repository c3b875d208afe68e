package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class LiveBroadcastLoadingModel : BaseComponentModel() {
    var isGone = false
        private set

    fun gone() {
        isGone = true
        markDirty()
    }
}
