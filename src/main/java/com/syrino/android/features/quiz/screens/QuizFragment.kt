/*
 * Shows a start button inside body and a submit button added straight to the fragment's root view.
 * A start tap runs a deferred action with the lazily built QuizViewModel. A submit tap runs switch
 * action 24 on the fragment.
 */
package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actions3.DeferredAction
import app.dispatch.SwitchAction
import app.mfa.compose.CallbackFactory
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.fragments.MBFragment

class QuizFragment : MBFragment(R.string.quiz_title) {
    /**
     * Read afresh on each access from the "quiz_id" argument; it falls back to 0 when the fragment
     * was not built through create.
     */
    val quizId get() = getArgumentSafe("quiz_id", 0L)
    val buttonComponent = ButtonComponent(ButtonModel(MNString.fromStringRes(R.string.quiz_start)))
    /**
     * Built on the first start tap, with the factory that CallbackFactory(21) returns; the cast
     * throws ClassCastException if that object is not a ViewModelProvider.Factory.
     */
    val viewModel by lazy { ViewModelProvider(this, CallbackFactory(21).invoke() as ViewModelProvider.Factory)[QuizViewModel::class.java] }
    val submitButton = ButtonComponent(ButtonModel(MNString.fromStringRes(R.string.submit)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(buttonComponent.createView(body).apply { setOnClickListener { DeferredAction(this@QuizFragment, viewModel, 1).run() } })
        (view as ViewGroup).addView(submitButton.createView(body).apply { setOnClickListener { SwitchAction(this@QuizFragment, 24).run() } })
    }

    companion object {
        /**
         * item.id is stored as "quiz_id", the key both quizId and QuizViewModel.Factory read back.
         */
        fun create(item: CourseContentTinyData) = QuizFragment().apply { arguments = androidx.core.os.bundleOf("quiz_id" to item.id) }
    }
}
