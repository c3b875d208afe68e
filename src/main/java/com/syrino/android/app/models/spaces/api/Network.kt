package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.features.welcomechecklist.models.WelcomeChecklist

/** A community network; [current] is the one the signed-in user is in. */
class Network(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("primary_custom_field") var primaryCustomField: CustomField = CustomField(),
    @SerializedName("sso") val isSSO: Boolean = false,
    @SerializedName("sso_avatar_locked") val isSSOAvatarLocked: Boolean = false,
) {
    @delegate:Transient
    val welcomeChecklist by lazy { WelcomeChecklist(id) }

    @Transient
    val onlineLiveSpaces = OnlineLiveSpaces()

    /** The network's rooms that are live now. */
    class OnlineLiveSpaces {
        val spaces = mutableListOf<LiveSpace>()
        val count get() = spaces.size
    }

    /** A profile field that the network defines for its members. */
    class CustomField(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String = "",
    )

    companion object {
        var selected: Network? = null

        fun current(): Network = selected ?: throw IllegalStateException("No network is selected")
    }
}
