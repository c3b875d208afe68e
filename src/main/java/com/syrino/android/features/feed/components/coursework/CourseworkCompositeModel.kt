/*
 * Holds one lesson's coursework data and sends its completion state to the server.
 * updatePostCompletionStatus PATCHes the lesson post with the completed flag and passes the given
 * handler to Api.call. It reports success through a completion consumer and hands failures to
 * onError cast as a CommandError.
 */
package com.syrino.android.features.feed.components.coursework

import app.callbacks.actions.CompletionConsumer
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.CourseFeature
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The coursework under lesson [postId] of the course in [space]: its quiz [courseItemCard] and the [nextPost]. */
class CourseworkCompositeModel(
    val space: FlexSpace,
    val postId: Long,
    val courseItemCard: CourseContentTinyData,
    val nextPost: CourseContentTinyData,
) {
    val course = CourseFeature()
    var additionalPages: String? = null
    /**
     * Read from space.name on each access, not stored.
     */
    val siloName get() = space.name

    /**
     * If a failure value is not a CommandError, the cast inside the failure consumer throws.
     */
    fun updatePostCompletionStatus(handler: SubscriptionHandler?, completed: Boolean, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        Api.call(handler, "PATCH", "/posts/$postId", mapOf("completed" to completed), JsonObject::class.java, CompletionConsumer(19, onSuccess),
            FeedResultConsumer(26, MNConsumer { onError.accept(it as CommandError) }))
}
