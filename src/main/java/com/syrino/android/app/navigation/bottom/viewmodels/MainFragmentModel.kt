/*
 * Keeps the main screen's tab state in a ViewModel so it outlives the fragment's view: a pager
 * state sized to the tab count, the current tab as a state flow starting at HOME, and a history of
 * tabs shown. onPageChange maps a page index to its tab, publishes it and records it.
 */
package com.syrino.android.app.navigation.bottom.viewmodels

import androidx.annotation.StringRes
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import kotlinx.coroutines.flow.MutableStateFlow

class MainFragmentModel : ViewModel() {
    /** The main screen's tabs, in pager page order. */
    enum class MainTabs(@StringRes val title: Int) {
        HOME(R.string.main_tab_home),
        SEARCH(R.string.main_tab_search),
        CHAT(R.string.main_tab_chat),
        NOTIFICATIONS(R.string.main_tab_notifications),
        PROFILE(R.string.main_tab_profile);

        /**
         * The page equals the ordinal, so reordering the constants reorders both the pager pages
         * and the bar buttons.
         */
        val pagerPage get() = ordinal
    }

    val pagerState = PagerState { MainTabs.entries.size }

    val currentTab = MutableStateFlow(MainTabs.HOME)

    val tabScrollState = HashMap<MainTabs, BottomNavigationTab.TabState>()
    val profileTab = TextComponent(TextModel(MNString.fromStringRes(R.string.main_tab_profile)))

    /** The tabs shown, in order. */
    val fragmentHistoryArray = mutableListOf<MainTabs>()

    fun onPageChange(position: Int) {
        // An index outside 0 to 4 throws, because it indexes the entries directly.
        currentTab.value = MainTabs.entries[position]
        // The history keeps every change, repeats included: pages 0, 2, 0 append HOME, CHAT, HOME.
        fragmentHistoryArray += currentTab.value
    }
}
