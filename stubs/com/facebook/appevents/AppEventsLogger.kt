// Stand-in for Facebook's app events logger; no events leave the app.
package com.facebook.appevents

import android.content.Context

class AppEventsLogger {
    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
