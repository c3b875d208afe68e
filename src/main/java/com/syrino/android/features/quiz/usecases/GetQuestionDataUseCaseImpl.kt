/*
 * Holds a PostServiceImpl given at construction; QuizViewModel.Factory takes it as
 * getQuestionData.
 */
package com.syrino.android.features.quiz.usecases

import com.syrino.android.features.content.posts.services.PostServiceImpl

class GetQuestionDataUseCaseImpl(private val postService: PostServiceImpl)
