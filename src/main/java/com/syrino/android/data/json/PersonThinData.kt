/*
 * A person reduced to an id and a name, 0 and empty by default.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class PersonThinData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "") : JsonData()
