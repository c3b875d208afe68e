/*
 * A tag and how it can be joined. Every flag is false when omitted, the id defaults to 0 and the
 * name to empty.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class TagData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("access_gated") val isAccessGated: Boolean = false,
    @SerializedName("joinable") val isJoinable: Boolean = false,
    @SerializedName("member") val isMember: Boolean = false,
) : JsonData()
