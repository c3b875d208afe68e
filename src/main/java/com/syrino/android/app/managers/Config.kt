package com.syrino.android.app.managers

import com.syrino.android.contexts.MBApplication

/** Facts about the device the app runs on. */
object Config {
    @JvmStatic
    val screenWidthDeprecated get() = MBApplication.context.resources.displayMetrics.widthPixels
}
