package com.syrino.android.app.events

/** Something that happened, sent on the app's event bus. */
abstract class Event
