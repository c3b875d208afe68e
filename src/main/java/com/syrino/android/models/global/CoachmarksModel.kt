package com.syrino.android.models.global

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** The hints shown once each; a hint marked shown stays hidden. */
object CoachmarksModel {
    private val prefs get() = MBApplication.context.getSharedPreferences("coachmarks", Context.MODE_PRIVATE)

    @JvmStatic
    fun markCoachmarkShown(key: String) = prefs.edit().putBoolean(key, true).apply()

    @JvmStatic
    fun isCoachmarkShown(key: String) = prefs.getBoolean(key, false)
}
