package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A place a member can give as their location. */
class LocationData(@SerializedName("name") val name: String = "")
