package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.features.EventFeature
import java.io.Serializable

/** A space that a member owns; one that [isExplorable] shows its content to non-members. */
open class OwnableSpace(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("light_avatar_url") val lightAvatarUrl: String? = null,
    @SerializedName("explorable") val isExplorable: Boolean = false,
) : Serializable {
    @Transient var hasNewEvents = false
    @Transient var hasLiveEvents = false
    val eventFeature get() = EventFeature(this)
}
