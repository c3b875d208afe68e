package com.syrino.android.features.quiz.screens

import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.network.Api
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuizFinishCoroutine(private val fragment: QuizFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            Api.request<JsonObject>("POST", "/quiz_submissions", mapOf("quiz_id" to fragment.quizId), JsonObject::class.java).blockingGet()
        }
        fragment.submitButton.model.markIdle()
        fragment.addText(fragment.getString(R.string.quiz_submitted))
    }
}
