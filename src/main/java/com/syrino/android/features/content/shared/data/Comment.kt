package com.syrino.android.features.content.shared.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.MemberData
import java.io.Serializable

class Comment(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("creator") val creator: MemberData = MemberData(),
    @SerializedName("body") val body: String = "",
) : Serializable
