package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** Realtime: a still of an uploaded video is ready. */
class VideoThumbnailCapturedData(
    @SerializedName("external_asset_id") val externalAssetId: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
) : JsonData()
