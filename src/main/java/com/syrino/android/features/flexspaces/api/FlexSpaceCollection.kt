/*
 * A collection's id and name, parsed by Gson; Serializable so a Bundle can carry it.
 */
package com.syrino.android.features.flexspaces.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlexSpaceCollection(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
) : Serializable
