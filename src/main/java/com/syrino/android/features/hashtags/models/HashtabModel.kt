package com.syrino.android.features.hashtags.models

import app.promo.SwitchRunnable
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.search.HighlightedHashtags

/** A space's hashtags tab. */
class HashtabModel(val space: OwnableSpace, getHighlightedHashtags: GetHighlightedHashtagsUseCase) {
    val highlightedHashtags by lazy { SwitchRunnable(getHighlightedHashtags, this, 18)() as HighlightedHashtags }
}
