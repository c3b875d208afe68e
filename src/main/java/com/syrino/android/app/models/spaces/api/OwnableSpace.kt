package com.syrino.android.app.models.spaces.api

import androidx.fragment.app.Fragment
import app.listeners.ForwardingConsumer
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.features.api.FeedFeature
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.features.EventFeature
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A space that a member owns; one that [isExplorable] shows its content to non-members. */
open class OwnableSpace(
    id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("light_avatar_url") val lightAvatarUrl: String? = null,
    @SerializedName("explorable") val isExplorable: Boolean = false,
) : Space(id) {
    @SerializedName("has_live_events") var hasLiveEvents = false
    @SerializedName("feed_feature") var feedFeature = FeedFeature()
    @Transient var hasNewEvents = false
    val isValid get() = id != 0L
    val isMember get() = User.current().isFlexSpaceMember(id)

    open val apiPath get() = "/spaces/$id"
    val eventFeature get() = EventFeature(this)

    companion object {
        @JvmField
        val EMPTY = OwnableSpace()

        private val loaded = HashMap<Long, OwnableSpace>()

        @JvmStatic
        fun get(id: Long) = loaded[id] ?: Network.selected?.takeIf { it.id == id } ?: OwnableSpace()

        /** Where the server keeps space [id], the current network included. */
        fun apiPath(id: Long) = (Network.selected?.takeIf { it.id == id } ?: OwnableSpace(id)).apiPath

        @JvmStatic
        fun refresh(fragment: Fragment?, id: Long, onSuccess: MNConsumer<Any?>, onError: MNConsumer<Any?>) =
            Api.call(fragment as? SubscriptionHandler, "GET", "/spaces/$id", null, OwnableSpace::class.java,
                MNConsumer<OwnableSpace> { loaded[id] = it; onSuccess.accept(it) }, ForwardingConsumer(23, onError))
    }
}
