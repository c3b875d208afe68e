package com.syrino.android.features.content.shared.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.MemberData
import java.io.Serializable

/** A comment on a post; a video comment is processed until [predictedCompletionTime] (epoch ms). */
class Comment(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("updated_at") val updatedAt: Long = 0,
    @SerializedName("predicted_completion_time") val predictedCompletionTime: Long = 0,
    @SerializedName("creator") val creator: MemberData = MemberData(),
) : Serializable
