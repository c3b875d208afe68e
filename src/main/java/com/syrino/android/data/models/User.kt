package com.syrino.android.data.models

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A member account; [current] is the signed-in one. */
class User(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("saved_post_ids") var savedPosts: List<Long> = emptyList(),
) {
    /** Loads this account again; the answer becomes the signed-in user. */
    fun refresh(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "GET", "/users/$id", null, User::class.java, MNConsumer<User> { signedIn = it; onSuccess.run() }, onError)

    companion object {
        var signedIn: User? = null

        fun current(): User = signedIn ?: throw IllegalStateException("No user is signed in")
    }
}
