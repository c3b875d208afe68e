/*
 * Returns the dark value when the application context's configuration reports night mode,
 * otherwise the light one.
 */
package com.syrino.android.extensions

import android.content.res.Configuration
import com.syrino.android.contexts.MBApplication

fun <T> ifDarkLight(dark: T, light: T): T =
    if (MBApplication.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) dark else light
