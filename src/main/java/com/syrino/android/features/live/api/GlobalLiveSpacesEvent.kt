package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event

/** The network's live rooms changed. */
class GlobalLiveSpacesEvent : Event()
