/*
 * Reads booleans from the "settings" preferences file; a missing key gives the caller's default.
 */
package com.syrino.android.models.utils

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** The app's stored settings. */
object SharedPrefUtil {
    @JvmStatic
    fun getBoolean(key: String, default: Boolean) = MBApplication.context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, default)
}
