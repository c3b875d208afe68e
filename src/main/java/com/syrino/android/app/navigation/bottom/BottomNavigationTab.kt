package com.syrino.android.app.navigation.bottom

import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs

class BottomNavigationTab(val mainTab: MainTabs) {
    /** Where a tab's list was scrolled to. */
    class TabState {
        var position = 0
        var itemDataSet: ItemDataSet? = null
        var headerVisibilityRatio = 1f
        var headerScrollStep = 0
        var recyclerViewY = 0
    }

    /** The ids of the items a tab's list held. */
    data class ItemDataSet(val itemIds: List<Long> = emptyList())
}
