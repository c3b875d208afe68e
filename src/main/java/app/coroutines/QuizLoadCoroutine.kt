/*
 * Fetches the quiz with the view model's id and adds each question as text to the quiz fragment.
 * The quiz button goes back to idle after a success, and the failure path gets a
 * ButtonResultConsumer for the same button.
 */
package app.coroutines

import app.actions3.ButtonResultConsumer
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the quiz and shows its questions; the quiz button is idle again either way. */
class QuizLoadCoroutine(private val fragment: QuizFragment, private val viewModel: QuizViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val button = fragment.buttonComponent.model
        // Each element of the questions array is read as a string; a reply without that array
        // fails inside the callback.
        Api.call(fragment, "GET", "/quizzes/${viewModel.quizId}", null, JsonObject::class.java, MNConsumer<JsonObject> { quiz ->
            quiz.getAsJsonArray("questions").forEach { fragment.addText(it.asString) }
            // The button becomes idle only after every question has been added.
            button.markIdle()
        }, ButtonResultConsumer(button, 0))
    }
}
