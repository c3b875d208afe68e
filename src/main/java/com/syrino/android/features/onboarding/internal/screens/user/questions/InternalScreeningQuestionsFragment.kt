/*
 * Shows the screening-questions step as one Next button; pressing it moves the shared onboarding
 * navigator on to its next step through the model.
 */
package com.syrino.android.features.onboarding.internal.screens.user.questions

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Joining a bundle: the step of its questions; Next goes on. */
class InternalScreeningQuestionsFragment : MBFragment(R.string.onboarding_questions) {
    val model = InternalScreeningQuestionsFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.next) { model.goForward() }
    }
}
