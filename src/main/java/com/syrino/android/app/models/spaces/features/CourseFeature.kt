package com.syrino.android.app.models.spaces.features

import android.app.Activity
import app.actions.CallbackDispatcher
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/** The course of space [spaceId]: its lessons are posts, its quizzes quizzes. */
class CourseFeature(private val spaceId: Long = 0) {
    fun fetchSupplementalCourseData(activity: Activity, onLoaded: MNConsumer<JsonObject>, onError: MNConsumer<CommandError>) =
        Api.call(activity as? SubscriptionHandler, "GET", "/course_progress/$spaceId", null, JsonObject::class.java, onLoaded, onError)

    fun handleCourseworkNavigation(id: Long, promptType: String?, onSuccess: MNAction = CallbackDispatcher(6), onError: MNConsumer<in CommandError> = MNConsumer(DialogUtil::showError)) {
        val quiz = promptType == "quiz"
        Api.call(null, "GET", if (quiz) "/quizzes/$id" else "/posts/$id", null, JsonObject::class.java, MNConsumer<JsonObject> {
            (if (quiz) QuizFragment.create(CourseContentTinyData(id, promptType)) else PostDetailFragment.create(id)).show()
            onSuccess.run()
        }, onError)
    }
}
