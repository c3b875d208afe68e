package com.syrino.android.features.search.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl

class SearchFragmentModel(spaces: Space.Companion, getHighlightedHashtags: GetHighlightedHashtagsUseCaseImpl) : ViewModel() {
    val highlightedHashtags = mutableStateListOf<String>()

    init {
        getHighlightedHashtags(spaces.selected, MNConsumer { highlightedHashtags += it })
    }

    class Factory(private val spaces: Space.Companion, private val getHighlightedHashtags: GetHighlightedHashtagsUseCaseImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = SearchFragmentModel(spaces, getHighlightedHashtags) as T
    }
}
