package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A space in a list of the member's spaces, with their role in it. */
class FlexSpaceMicroWithRoleData(@SerializedName("id") val id: Long = 0, @SerializedName("name") val name: String = "", @SerializedName("role") val role: String = "") :
    JsonData()
