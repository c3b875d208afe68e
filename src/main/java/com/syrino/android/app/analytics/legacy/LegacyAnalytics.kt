/*
 * Records older-style events with the analytics service, and one overload also logs them to
 * Facebook's app events logger.
 */
package com.syrino.android.app.analytics.legacy

import app.menu.actions.DispatchFunction0
import com.facebook.appevents.AppEventsLogger
import com.syrino.android.stubs.AnalyticsService

/** The older analytics events: a name with its action, category and label. */
object LegacyAnalytics {
    /**
     * Built lazily, on the first call of the four-argument sendEvent, from DispatchFunction0 with
     * code 16.
     */
    private val facebookLogger by lazy(DispatchFunction0(16) as () -> AppEventsLogger)

    /**
     * Only this overload also sends the event name to Facebook, after tracking it.
     */
    @JvmStatic
    fun sendEvent(name: String, action: String, category: String, label: String) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label)).also { facebookLogger.logEvent(name) }

    @JvmStatic
    fun sendEvent(name: String, action: String, category: String, label: String, networkId: Long) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label, "network_id" to networkId))

    /**
     * Adds the share channel and the owning space id; like the network_id overload, it skips
     * Facebook.
     */
    @JvmStatic
    fun sendSharedEvent(name: String, action: String, category: String, label: String, channel: String, owningSpaceId: Long) =
        AnalyticsService.track(name, mapOf("action" to action, "category" to category, "label" to label,
            "analytics_channel" to channel, "owning_space_id" to owningSpaceId))
}
