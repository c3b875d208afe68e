package com.syrino.android.features.hashtags.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl

/** A space's hashtags tab. */
class HashtabModel(val space: OwnableSpace, getHighlightedHashtags: GetHighlightedHashtagsUseCaseImpl) : ViewModel() {
    class Factory(private val space: OwnableSpace, private val useCase: GetHighlightedHashtagsUseCaseImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = HashtabModel(space, useCase) as T
    }
}
