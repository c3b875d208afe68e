package com.syrino.android.features.events.api

/** An answer to an event's invitation, as the server stores it. */
enum class RsvpResponse(val value: String) { NONE("none") }
