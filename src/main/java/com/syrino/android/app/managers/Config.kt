package com.syrino.android.app.managers

import com.syrino.android.contexts.MBApplication

object Config {
    @JvmStatic
    val screenWidthDeprecated get() = MBApplication.context.resources.displayMetrics.widthPixels
}
