/*
 * Describes a click on an object for analytics and sends it with the object's type and id.
 */
package com.syrino.android.app.analytics

import com.syrino.android.stubs.AnalyticsService

class ClickAnalyticsEventModel(val event: ClickEvent, val objectType: ObjectType, val objectId: String) {
    fun logEvent() = AnalyticsService.track(event.eventName, mapOf("object_type" to objectType.value, "object_id" to objectId))
}
