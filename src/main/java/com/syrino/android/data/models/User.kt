package com.syrino.android.data.models

import com.google.gson.annotations.SerializedName

/** A member account; [current] is the signed-in one. */
class User(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("saved_post_ids") var savedPosts: List<Long> = emptyList(),
    @SerializedName("used_intercom") var usedIntercom: Boolean = false,
    @SerializedName("show_welcome_checklist_detail") var shouldShowWelcomeChecklistDetail: Boolean = true,
) {
    companion object {
        var signedIn: User? = null

        fun current(): User = signedIn ?: throw IllegalStateException("No user is signed in")
    }
}
