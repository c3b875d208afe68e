package com.syrino.android.features.quiz.viewmodel

/** The quiz a quiz screen loads. */
class QuizViewModel(val quizId: Long)
