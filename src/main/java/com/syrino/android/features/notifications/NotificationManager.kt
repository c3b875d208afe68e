/*
 * Posts notification changes on the app event bus and marks single notifications read on the
 * server. markNotificationAsRead sends a PATCH with read set to true, no subscription handler and
 * no success consumer, and hands failures to CallbackDispatcher(5).
 */
package com.syrino.android.features.notifications

import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.syrino.android.app.events.Event
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication

object NotificationManager {
    /** Sent when the notifications or their settings changed. */
    object NotificationsUpdated : Event()

    fun broadcastNotificationUpdate() = MBApplication.eventBus.send(NotificationsUpdated, MBApplication.scope)

    @JvmStatic
    fun markNotificationAsRead(id: Long) =
        Api.call<JsonObject>(null, "PATCH", "/notifications/$id", mapOf("read" to true), JsonObject::class.java, null, CallbackDispatcher(5))
}
