/*
 * A ViewModel holding one quiz id. Its factory reads the id from the arguments bundle found under
 * DEFAULT_ARGS_KEY in the creation extras. A missing bundle gives 0 through the elvis fallback. A
 * missing key also gives 0, since Bundle.getLong defaults to 0.
 */
package com.syrino.android.features.quiz.viewmodel

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrino.android.features.quiz.services.AnswerServiceImpl
import com.syrino.android.features.quiz.services.AttemptServiceImpl
import com.syrino.android.features.quiz.usecases.GetQuestionDataUseCaseImpl

class QuizViewModel(val quizId: Long) : ViewModel() {
    /** Makes the model of the quiz whose "quiz_id" the screen was handed. */
    class Factory(
        private val getQuestionData: GetQuestionDataUseCaseImpl,
        private val answers: AnswerServiceImpl,
        private val attempts: AttemptServiceImpl,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: asked for any other ViewModel class, this factory still returns a
         * QuizViewModel, and the failure only surfaces where the caller uses the result as that
         * class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
            QuizViewModel(extras[DEFAULT_ARGS_KEY]?.getLong("quiz_id") ?: 0L) as T
    }
}
