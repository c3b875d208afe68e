/*
 * Reports that a post's video finished transcoding: the post, its creator and the asset's status
 * string.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class VideoTranscodingFinishedData(
    @SerializedName("post_id") val postId: Long = 0,
    @SerializedName("creator_id") val creatorId: Long = 0,
    @SerializedName("asset_status") val assetStatus: String = "",
) : JsonData()
