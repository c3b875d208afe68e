/*
 * A location's name; unlike its neighbours, this class does not extend JsonData.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class LocationData(@SerializedName("name") val name: String = "")
