// Stand-in for Google Play services' fused location (a device service that can't be had): the last
// location is the one the device's location manager knows.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.GoogleApiClient

object LocationServices {
    @JvmField
    val FusedLocationApi = FusedLocationProviderApi()

    class FusedLocationProviderApi {
        @SuppressLint("MissingPermission")
        fun getLastLocation(client: GoogleApiClient): Location? =
            (client.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
    }
}
