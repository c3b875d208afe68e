package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Tabs by their titles; [onTabSelected] hears the tab picked. */
class TabLayoutModel(val titles: List<Int>, var onTabSelected: (Int) -> Unit = {}) : BaseComponentModel() {
    var selectedTabIndex = 0
        private set

    fun setSelectedTab(index: Int, animate: Boolean) {
        selectedTabIndex = index
        markDirty()
        onTabSelected(index)
    }
}
