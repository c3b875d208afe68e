/*
 * Pairs a video's external asset id with its captured thumbnail URL, both empty by default.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class VideoThumbnailCapturedData(
    @SerializedName("external_asset_id") val externalAssetId: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
) : JsonData()
