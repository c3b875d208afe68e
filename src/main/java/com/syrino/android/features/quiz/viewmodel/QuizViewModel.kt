package com.syrino.android.features.quiz.viewmodel

class QuizViewModel(val quizId: Long)
