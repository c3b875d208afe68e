/*
 * Posts the fragment's quiz id to /quiz_submissions. On success it idles the submit button's model
 * and appends a confirmation text to the fragment. Failures go to a ButtonResultConsumer built
 * with the same button model and code 11.
 */
package com.syrino.android.features.quiz.screens

import app.actions3.ButtonResultConsumer
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the quiz's answers; the submit button is idle again either way. */
class QuizFinishCoroutine(private val fragment: QuizFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The model is read once before the call, so the success block and the failure consumer
        // act on the same button model.
        val button = fragment.submitButton.model
        Api.call(fragment, "POST", "/quiz_submissions", mapOf("quiz_id" to fragment.quizId), JsonObject::class.java, MNConsumer<JsonObject> {
            button.markIdle()
            fragment.addText(fragment.getString(R.string.quiz_submitted))
        }, ButtonResultConsumer(button, 11))
    }
}
