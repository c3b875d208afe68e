/*
 * Gson model with a single url field, left empty when the JSON omits it.
 */
package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class CustomLinkData(@SerializedName("url") val url: String = "") : JsonData()
