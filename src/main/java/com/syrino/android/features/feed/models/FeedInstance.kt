/*
 * Keeps one FeedInstance per feed id and completes pending RSVP requests; provide returns the
 * instance already registered for that id, registering the given one only when none exists.
 */
package com.syrino.android.features.feed.models

import kotlinx.coroutines.CompletableDeferred

class FeedInstance(val feedId: String) {
    companion object {
        private val instances = HashMap<String, FeedInstance>()

        @JvmStatic
        fun onRSVPSuccess(instance: FeedInstance, done: CompletableDeferred<*>, rsvps: List<*>) {
            @Suppress("UNCHECKED_CAST")
            (done as CompletableDeferred<Any?>).complete(rsvps)
        }

        @JvmStatic
        fun provide(instance: FeedInstance) = instances.getOrPut(instance.feedId) { instance }
    }
}
