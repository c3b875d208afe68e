/*
 * A type with no members that QuizViewModel.Factory takes as its answers argument.
 */
package com.syrino.android.features.quiz.services

class AnswerServiceImpl
