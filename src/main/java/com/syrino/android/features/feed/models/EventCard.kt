package com.syrino.android.features.feed.models

/** A feed card of an event. */
class EventCard(val isRecurring: Boolean = false)
