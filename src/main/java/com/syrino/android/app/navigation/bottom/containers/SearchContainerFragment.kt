/*
 * Search tab container whose root screen is a new SearchFragment.
 */
package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.features.search.screens.SearchFragment

class SearchContainerFragment : MainContainerFragment() {
    override fun createRoot() = SearchFragment()
}
