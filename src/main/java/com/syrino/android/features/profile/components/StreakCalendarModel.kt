package com.syrino.android.features.profile.components

import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

/** The weeks of a posting streak: [weekCount] of them up to [currentDate], Monday to Sunday. */
class StreakCalendarModel(val currentDate: ZonedDateTime, val weekCount: Int) {
    companion object {
        fun startOfWeek(model: StreakCalendarModel, date: ZonedDateTime): ZonedDateTime = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        fun endOfWeek(model: StreakCalendarModel, date: ZonedDateTime): ZonedDateTime = date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
    }
}
