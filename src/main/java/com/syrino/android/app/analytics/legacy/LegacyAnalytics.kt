package com.syrino.android.app.analytics.legacy

import com.syrino.android.stubs.AnalyticsService

/** The older analytics events: a name with its action, category and label. */
object LegacyAnalytics {
    @JvmStatic
    fun sendEvent(name: String, action: String, category: String, label: String) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label))

    /** An event about the network [networkId]. */
    @JvmStatic
    fun sendEvent(name: String, action: String, category: String, label: String, networkId: Long) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label, "network_id" to networkId))

    /** A share event, with the channel it went through and the space it belongs to. */
    @JvmStatic
    fun sendSharedEvent(name: String, action: String, category: String, label: String, channel: String, owningSpaceId: Long) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label,
            "analytics_channel" to channel, "owning_space_id" to owningSpaceId))
}
