package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.welcomechecklist.models.WelcomeChecklist

/** A community network; [current] is the one the signed-in user is in. */
class Network(
    id: Long = 0,
    name: String = "",
    @SerializedName("primary_custom_field") var primaryCustomField: CustomField = CustomField(),
    @SerializedName("sso") val isSSO: Boolean = false,
    @SerializedName("sso_avatar_locked") val isSSOAvatarLocked: Boolean = false,
    @SerializedName("access_gated") val isAccessGated: Boolean = false,
    @SerializedName("joinable") val isJoinable: Boolean = false,
    @SerializedName("feature_flags") val featureFlags: List<String> = emptyList(),
    @SerializedName("sso_use_internal_browser") val ssoUseInternalBrowser: Boolean = false,
    @SerializedName("sso_authentication_url") val ssoAuthenticationUrl: String = "",
    @SerializedName("theme") val theme: ThemeData = ThemeData(),
) : OwnableSpace(id, name) {
    override val apiPath get() = "/networks/$id"

    /** Where the network's own pages live, whose links open in the app. */
    @SerializedName("host") val host = ""

    @delegate:Transient
    val welcomeChecklist by lazy { WelcomeChecklist(this.id) }

    fun isFeatureFlagEnabled(flag: TransitionalFeatureFlag) = flag.name.lowercase() in featureFlags

    @Transient
    val onlineLiveSpaces = OnlineLiveSpaces()

    class OnlineLiveSpaces {
        val spaces = mutableListOf<LiveSpace>()
        val count get() = spaces.size

        fun dynamicAdd(space: LiveSpace) {
            spaces += space
        }
    }

    /** A profile field that the network defines for its members. */
    class CustomField(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String = "",
    ) : java.io.Serializable {
        companion object {
            @JvmField
            val EMPTY = CustomField()
        }
    }

    companion object {
        var selected: Network? = null

        fun current(): Network = selected ?: throw IllegalStateException("No network is selected")

        fun intermediate(orCurrent: Boolean = true) = selected?.takeIf { orCurrent } ?: Network()
    }
}
