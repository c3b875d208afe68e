/*
 * Fetches a path as a raw JsonObject and blocks the calling thread until it returns.
 */
package com.syrino.android.data.repositories

import com.google.gson.JsonObject
import com.syrino.android.app.network.Api

object Segments {
    fun get(path: String): JsonObject = Api.request<JsonObject>("GET", path, null, JsonObject::class.java).blockingGet()
}
