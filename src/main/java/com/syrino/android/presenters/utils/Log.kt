/*
 * Posts a labelled message to the server's log endpoint, sending the label as its lower-case enum
 * name, with no screen handler or success callback.
 */
package com.syrino.android.presenters.utils

import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.syrino.android.app.network.Api

/** Logs that go to the server. */
object Log {
    enum class Label { UNEXPECTED_LIVESTREAM_LOG_RESPONSE }

    @JvmStatic
    fun toServer(label: Label, message: String) =
        Api.call<JsonObject>(null, "POST", "/logs", mapOf("label" to label.name.lowercase(), "message" to message), JsonObject::class.java, null, CallbackDispatcher(19))
}
