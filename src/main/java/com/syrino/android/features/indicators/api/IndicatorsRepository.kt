/*
 * Keeps per-space counts and upcoming events in memory for the whole process; a later update for a
 * space replaces the earlier one.
 */
package com.syrino.android.features.indicators.api

import com.syrino.android.data.models.Event
import com.syrino.android.features.indicators.data.IndicatorData

object IndicatorsRepository {
    val indicators = HashMap<Long, Int>()

    val upcomingEvents = mutableMapOf<Long, Event>()

    @JvmStatic
    fun updateIndicators(data: IndicatorData) {
        indicators[data.spaceId] = data.count
    }

    fun updateUpcomingEvent(spaceId: Long, event: Event) {
        upcomingEvents[spaceId] = event
    }
}
