/*
 * On each setSpaceId, fetches a space's highlighted hashtags. It keeps no more than
 * paginator.pageSize of them in Compose state, so readers recompose when the list is replaced.
 * With a page size of 20 and 35 hashtags returned, the first 20 are kept. With 5 returned, all 5
 * are kept.
 */
package com.syrino.android.features.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase

/** The first page of a space's highlighted hashtags. */
class HighlightedHashtags(private val paginator: PagePaginator, private val getHighlightedHashtags: GetHighlightedHashtagsUseCase) {
    var hashtags by mutableStateOf(emptyList<String>())
        private set

    fun setSpaceId(id: Long) = getHighlightedHashtags(Space(id), MNConsumer { hashtags = it.take(paginator.pageSize) })
}
