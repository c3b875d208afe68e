/*
 * Fragment that adds each introduction question as text; create builds it with the questions
 * packed into its arguments under the "questions" key.
 */
package com.syrino.android.features.aboutmegenerator.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.ComponentBinder2
import com.syrino.android.R
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.ui.fragments.MBFragment

/** The questions to answer for an introduction. */
class AboutMeSuggestionFragment : MBFragment(R.string.about_me_suggestion_title) {
    var isBusy = false
    /**
     * Resolved on first use, which is onViewCreated, and cast to AboutMeQuestions; a value of
     * another type throws ClassCastException.
     */
    private val questions by lazy { ComponentBinder2(this, 4)() as AboutMeQuestions }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Questions are added in list order; an empty list adds nothing.
        questions.questions.forEach(::addText)
    }

    companion object {
        private const val QUESTIONS = "questions"

        /**
         * AboutMeQuestions is Serializable, which is what lets bundleOf store it as an argument.
         */
        @JvmStatic
        fun create(questions: AboutMeQuestions) = AboutMeSuggestionFragment().apply { arguments = bundleOf(QUESTIONS to questions) }
    }
}
