// Stand-in for the analytics service: it records each event the app tracks, in order.
package com.syrino.android.stubs

import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsService {
    data class Event(val name: String, val properties: Map<String, Any?>)

    val events = CopyOnWriteArrayList<Event>()

    fun track(name: String, properties: Map<String, Any?>) {
        events += Event(name, properties)
    }
}
