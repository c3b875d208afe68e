package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** Realtime: a post's video is ready to play, or failed ([assetStatus]). */
class VideoTranscodingFinishedData(
    @SerializedName("post_id") val postId: Long = 0,
    @SerializedName("creator_id") val creatorId: Long = 0,
    @SerializedName("asset_status") val assetStatus: String = "",
) : JsonData()
