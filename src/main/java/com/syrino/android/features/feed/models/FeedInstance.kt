package com.syrino.android.features.feed.models

class FeedInstance(val feedId: String) {
    companion object {
        private val instances = HashMap<String, FeedInstance>()

        @JvmStatic
        fun provide(instance: FeedInstance) = instances.getOrPut(instance.feedId) { instance }
    }
}
