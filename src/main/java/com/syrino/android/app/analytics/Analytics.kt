/*
 * Sends analytics events, built from an event body, to the analytics service.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.stubs.AnalyticsService

object Analytics {
    /**
     * A null spaceId is passed on as null under space_id.
     */
    @JvmStatic
    fun logEvent(body: EventLogBody) = AnalyticsService.track(body.name,
        mapOf("action" to body.action, "object_type" to body.type, "object_id" to body.objectId, "space_id" to body.spaceId))
}
