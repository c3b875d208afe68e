/*
 * Sends a share event to the analytics service with the shared object's type and the context it
 * came from.
 */
package com.syrino.android.app.analytics

import com.syrino.android.stubs.AnalyticsService

/** A share event for analytics; [logEvent] records it. */
class ShareAnalyticsEventModel(
    val event: ShareEvent,
    val objectType: ObjectType,
    val contextType: ObjectType,
    val contextId: String,
) {
    /**
     * Null until set, and then sent as null.
     */
    var analyticsChannel: String? = null
    /**
     * Sent as 0 unless set.
     */
    var owningSpaceId: Long = 0

    fun logEvent() = AnalyticsService.track(
        event.eventName,
        mapOf(
            "object_type" to objectType.value,
            "context_type" to contextType.value,
            "context_id" to contextId,
            "analytics_channel" to analyticsChannel,
            "owning_space_id" to owningSpaceId,
        ),
    )
}
