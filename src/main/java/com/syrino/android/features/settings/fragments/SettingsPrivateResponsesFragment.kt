/*
 * Renders a Compose column with each custom field's name and a text field seeded from the current
 * user's stored answer. A Save button then merges the edits over the stored answers, sends them in
 * one user update, and afterwards runs a dispatch action with the model.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.platform.ComposeView
import app.ui.actions.DispatchAction
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** The member's answers to the network's custom fields, saved together. */
class SettingsPrivateResponsesFragment : MBFragment(R.string.private_responses_title) {
    val model by lazy { SettingsPrivateResponsesFragmentModel(this) }
    /**
     * Keyed by field id as text; getOrPut keeps one state per field across recompositions, so
     * typed text survives redraws.
     */
    private val answers = mutableMapOf<String, TextFieldState>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(ComposeView(view.context).apply {
            setContent {
                Column {
                    model.customFields.fields.forEach {
                        BasicText(it.name)
                        BasicTextField(answers.getOrPut("${it.id}") { TextFieldState(User.current().customFields["${it.id}"].orEmpty()) })
                    }
                }
            }
        })
        addButton(R.string.button_save) {
            // Map plus lets the right side win: stored {1=a, 2=b} plus edits {1=x} sends {1=x,
            // 2=b}.
            val fields = User.current().customFields + answers.mapValues { it.value.text.toString() }
            User.current().update(mapOf("custom_fields" to fields)) { DispatchAction(model, 0).run() }
        }
    }
}
