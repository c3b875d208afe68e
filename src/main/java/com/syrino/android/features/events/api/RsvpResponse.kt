/*
 * Maps each RSVP answer to its lower-case wire string, with NONE for no answer.
 */
package com.syrino.android.features.events.api

enum class RsvpResponse(val value: String) { NONE("none"), YES("yes"), MAYBE("maybe"), NO("no") }
