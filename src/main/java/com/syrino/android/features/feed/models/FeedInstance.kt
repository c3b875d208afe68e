package com.syrino.android.features.feed.models

/** A feed on screen; each feed id has one instance, which all its screens share. */
class FeedInstance(val feedId: String) {
    companion object {
        private val instances = HashMap<String, FeedInstance>()

        @JvmStatic
        fun provide(instance: FeedInstance) = instances.getOrPut(instance.feedId) { instance }
    }
}
