/*
 * Loads highlighted hashtag names for a space, or for none, through a callback.
 */
package com.syrino.android.features.hashtags.usecases

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space

interface GetHighlightedHashtagsUseCase {
    operator fun invoke(space: Space?, onSuccess: MNConsumer<List<String>>)
}
