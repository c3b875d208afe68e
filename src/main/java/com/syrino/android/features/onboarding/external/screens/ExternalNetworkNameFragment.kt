/*
 * Shows an EditText for the new network's name. On Next, the fragment copies the typed text into
 * the model's input, then hands the footer to a DispatchingConsumer built with the footer, the
 * model and code 9. runWithDelay posts work to this fragment's view.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.dispatch2.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding: name the new network; the server's suggestion fills the name in when it comes soon. */
class ExternalNetworkNameFragment : MBFragment(R.string.network_name_title) {
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nameInput: EditText
    private val model = ExternalNetworkNameFragmentModel()
    private val footer = ExternalOnboardingFooterModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameInput = EditText(view.context).also(body::addView)
        addButton(R.string.next) {
            // The template turns the Editable into a String before it is wrapped.
            model.nameInput.inputText = MNString.fromString("${nameInput.text}")
            DispatchingConsumer(footer, model, 9).accept(footer)
        }
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view; the action runs on
     * the view's thread after delayMillis.
     */
    fun runWithDelay(delayMillis: Long, action: Runnable) = requireView().postDelayed(action, delayMillis)
}
