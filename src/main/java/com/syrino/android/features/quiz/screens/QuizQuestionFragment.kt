package com.syrino.android.features.quiz.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** A question of a quiz, at the "position" handed in. */
class QuizQuestionFragment : MBFragment(R.string.quiz_title)

