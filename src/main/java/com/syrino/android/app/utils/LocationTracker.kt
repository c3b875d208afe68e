package com.syrino.android.app.utils

import android.location.Location
import com.google.android.gms.common.api.GoogleApiClient
import com.syrino.android.contexts.MBApplication

/** Whether the app may use the device's location, and where it was last. */
object LocationTracker {
    var locationEnabled = false
        private set
    var lastLocation: Location? = null

    fun enableLocation(enabled: Boolean) {
        locationEnabled = enabled
        MBApplication.mainActivity.googleApiClient = if (enabled) GoogleApiClient(MBApplication.mainActivity) else null
    }
}
