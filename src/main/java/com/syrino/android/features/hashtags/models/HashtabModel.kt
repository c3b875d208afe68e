/*
 * Holds the state of a space's hashtags tab: the highlighted hashtags are produced once, on first
 * read, and the factory supplies the space and the use case.
 */
package com.syrino.android.features.hashtags.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.promo.SwitchRunnable
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.search.HighlightedHashtags

/** A space's hashtags tab. */
class HashtabModel(val space: OwnableSpace, getHighlightedHashtags: GetHighlightedHashtagsUseCase) : ViewModel() {
    val highlightedHashtags by lazy { SwitchRunnable(getHighlightedHashtags, this, 18)() as HighlightedHashtags }

    class Factory(private val space: OwnableSpace, private val useCase: GetHighlightedHashtagsUseCase) : ViewModelProvider.Factory {
        /**
         * Returns a HashtabModel whatever class is asked for, so it serves only requests for
         * HashtabModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = HashtabModel(space, useCase) as T
    }
}
