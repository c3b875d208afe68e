package com.syrino.android.app.models.spaces.features

/** The network's feed; [remoteTopFeedIds] are the ids of its top cards, as last fetched. */
class NetworkFeedImpl(parentId: Long) : BaseFeedImpl(parentId) {
    val remoteTopFeedIds = mutableSetOf<Long>()
}
