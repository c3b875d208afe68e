/*
 * Search screen state: hashtags highlighted for the selected space, fetched once on construction
 * and appended as they arrive, plus the result and badge list models. Badges and isFiltered both
 * follow SearchResults.searchTerm, but isFiltered changes only when refreshFilterState is called.
 * Factory supplies the dependencies.
 */
package com.syrino.android.features.search.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.search.SearchResults

class SearchFragmentModel(spaces: Space.Companion, getHighlightedHashtags: GetHighlightedHashtagsUseCaseImpl) : ViewModel() {
    val highlightedHashtags = mutableStateListOf<String>()

    val spaceId get() = Space.selected?.id

    fun setSpaceId(id: Long) {
        Space.selected = Space(id)
    }
    val resultsListModel = SearchResults.ListModel()
    val filterAndSortBadgeListModel = SearchResults.BadgeListModel()

    /**
     * A blank term yields no badge; "cats" yields ["cats"].
     */
    fun buildBadges() = listOfNotNull(SearchResults.searchTerm.ifBlank { null })

    var isFiltered = false
        private set

    fun refreshFilterState() {
        isFiltered = SearchResults.searchTerm.isNotBlank()
    }

    init {
        // Appends each delivered list, so a second delivery adds to the first rather than
        // replacing it.
        getHighlightedHashtags(spaces.selected, MNConsumer { highlightedHashtags += it })
    }

    class Factory(private val spaces: Space.Companion, private val getHighlightedHashtags: GetHighlightedHashtagsUseCaseImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = SearchFragmentModel(spaces, getHighlightedHashtags) as T
    }
}
