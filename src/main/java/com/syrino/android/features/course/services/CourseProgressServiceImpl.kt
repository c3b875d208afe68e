/*
 * Fetches a space's completed-lesson count and expects a numeric completed field in the response.
 * The blocking request runs on Dispatchers.IO, so a caller on the main thread only suspends.
 */
package com.syrino.android.features.course.services

import com.google.gson.JsonObject
import com.syrino.android.app.network.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseProgressServiceImpl {
    suspend fun getCompletedLessons(spaceId: Long): Int = withContext(Dispatchers.IO) {
        Api.request<JsonObject>("GET", "/course_progress/$spaceId", null, JsonObject::class.java).blockingGet().get("completed").asInt
    }
}
