package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.MBFragment

/** A quiz: its questions over the button that starts it. */
class QuizFragment : MBFragment(R.string.quiz_title) {
    val buttonComponent = ButtonComponent(ButtonModel(MNString.fromStringRes(R.string.quiz_start)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(buttonComponent.createView(body))
    }
}
