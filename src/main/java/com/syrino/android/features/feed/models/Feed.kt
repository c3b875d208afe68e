/*
 * Holds one process-wide map of loaded cards keyed by card id, filled by feed loads and searched,
 * pruned or emptied through static helpers.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.contexts.MBApplication

object Feed {
    @JvmStatic
    val cards = LinkedHashMap<Long, FeedCard>()

    @JvmStatic
    fun findPostCard(postId: Long) = cards.values.filterIsInstance<PostCard>().firstOrNull { it.post.id == postId }

    @JvmStatic
    fun refreshCard(card: FeedCard) = MBApplication.eventBus.send(card, MBApplication.scope)

    @JvmStatic
    fun markAllStale() = cards.clear()

    @JvmStatic
    fun removeCard(card: FeedCard) {
        cards.remove(card.id)
    }
}
