package com.syrino.android.features.indicators.api

import com.syrino.android.data.models.Event

object IndicatorsRepository {
    /** The next event of each space, by the space's id. */
    val upcomingEvents = mutableMapOf<Long, Event>()

    fun updateUpcomingEvent(spaceId: Long, event: Event) {
        upcomingEvents[spaceId] = event
    }
}
