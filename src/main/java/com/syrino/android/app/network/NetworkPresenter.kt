package com.syrino.android.app.network

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The app's server commands. */
object NetworkPresenter {
    @JvmStatic
    fun deleteMFAAuthenticator(handler: SubscriptionHandler?, onSuccess: MNConsumer<Any?>?, onError: MNConsumer<CommandError>?) =
        Api.call(handler, "PATCH", "/users/${User.current().id}", mapOf("mfa_enabled" to false), JsonObject::class.java, onSuccess, onError)
}
