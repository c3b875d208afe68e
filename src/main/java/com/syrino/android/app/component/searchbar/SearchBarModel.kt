package com.syrino.android.app.component.searchbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchBarModel(var searchTerm: String = "") : BaseComponentModel() {
    var isGone = false
        private set

    fun toggleVisible(visible: Boolean) {
        isGone = !visible
        markDirty()
    }

    fun gone() {
        isGone = true
        markDirty()
    }
}
