package com.syrino.android.app.models.spaces.features

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.quiz.screens.QuizFragment

/** The course of a space: its lessons are posts, its quizzes quizzes. */
class CourseFeature {
    /** Opens coursework item [id] once the server has it: a quiz when [promptType] says so, else the lesson post. */
    fun handleCourseworkNavigation(id: Long, promptType: String?, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        val quiz = promptType == "quiz"
        Api.call(null, "GET", if (quiz) "/quizzes/$id" else "/posts/$id", null, JsonObject::class.java, MNConsumer<JsonObject> {
            (if (quiz) QuizFragment.create(CourseContentTinyData(id, promptType)) else PostDetailFragment.create(id)).show()
            onSuccess.run()
        }, onError)
    }
}
