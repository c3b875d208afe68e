package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A network's colours, as ARGB hex strings. */
class ThemeData(@SerializedName("primary_color") val primaryColor: String = "#FF3D5AFE") : JsonData()
