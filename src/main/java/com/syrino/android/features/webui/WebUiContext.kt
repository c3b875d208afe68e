package com.syrino.android.features.webui

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/** The network, space or content that a web page works on: the server item at [path], as last loaded. */
class WebUiContext(val path: String, var name: String = "") : Serializable {
    fun refresh(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "GET", path, null, JsonObject::class.java, MNConsumer<JsonObject> {
            name = it.get("name")?.asString.orEmpty()
            onSuccess.run()
        }, onError)
}
