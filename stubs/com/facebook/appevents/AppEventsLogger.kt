// Stand-in for Facebook's app events logger; no events leave the app.
package com.facebook.appevents

import android.content.Context

class AppEventsLogger {
    fun logEvent(eventName: String) {}

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
