package com.syrino.android.features.notifications

import com.google.gson.JsonObject
import com.syrino.android.app.network.Api

/** The member's notifications. */
object NotificationManager {
    @JvmStatic
    fun markNotificationAsRead(id: Long) =
        Api.call<JsonObject>(null, "PATCH", "/notifications/$id", mapOf("read" to true), JsonObject::class.java, null, null)
}
