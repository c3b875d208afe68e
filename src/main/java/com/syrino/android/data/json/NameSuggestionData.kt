/*
 * A name suggested by the server, empty when the field is absent.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class NameSuggestionData(@SerializedName("name") val name: String = "") : JsonData()
