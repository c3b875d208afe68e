// Stand-in for Google Play services' client (a device service that can't be had): it holds the
// context whose system services answer for the device.
package com.google.android.gms.common.api

import android.content.Context

class GoogleApiClient(val context: Context)
