/*
 * Declares an event with no fields, so listeners know it by its type alone.
 */
package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event

class GlobalLiveSpacesEvent : Event()
