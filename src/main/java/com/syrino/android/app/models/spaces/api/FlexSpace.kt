package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.features.CourseFeature
import com.syrino.android.app.models.spaces.features.api.FeedFeature
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.data.SpaceFeature

/** A space of a network that members join. */
class FlexSpace(
    id: Long = 0,
    name: String = "",
    feedFeature: FeedFeature = FeedFeature(),
    subtitle: String? = null,
    @SerializedName("features") val features: List<SpaceFeature> = emptyList(),
) : OwnableSpace(id, name, subtitle) {
    val hostSiloName get() = Network.current().name
    val courseFeature get() = CourseFeature(id)
    val hasCourse get() = features.any { it.type == OwnableSpaceFeature.COURSE }

    init {
        this.feedFeature = feedFeature
    }

    companion object {
        @JvmField
        val EMPTY = FlexSpace()
    }
}
