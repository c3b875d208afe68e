package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A comment as the server sends it. */
data class CommentData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("text") val body: String = "",
    @SerializedName("post_id") val postId: Long = 0,
) : TargetableData()
