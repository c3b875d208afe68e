package com.syrino.android.features.media.data

import com.google.gson.annotations.SerializedName

/** A file at [url] outside the app, to upload as an asset. */
class ExternalFileInfo(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("url") val url: String,
    @SerializedName("source") val source: String,
) {
    companion object {
        @JvmStatic
        fun create(contentType: String, url: String, source: String) = ExternalFileInfo(contentType, url, source)
    }
}
