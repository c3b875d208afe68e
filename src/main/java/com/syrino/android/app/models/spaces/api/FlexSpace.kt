package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.features.api.FeedFeature
import java.io.Serializable

class FlexSpace(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("feed_feature") val feedFeature: FeedFeature = FeedFeature(),
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = FlexSpace()
    }
}
