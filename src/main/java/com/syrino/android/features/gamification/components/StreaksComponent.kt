package com.syrino.android.features.gamification.components

import java.time.DayOfWeek

/** The days a streak shows, Monday first. */
@JvmField
val streakItems: List<DayOfWeek> = DayOfWeek.entries
