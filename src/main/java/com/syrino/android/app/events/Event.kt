package com.syrino.android.app.events

abstract class Event
