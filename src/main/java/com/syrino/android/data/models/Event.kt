package com.syrino.android.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event of the network; [exportUrl] is its calendar file. */
class Event(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("export_url") val exportUrl: String = "",
) : Serializable
