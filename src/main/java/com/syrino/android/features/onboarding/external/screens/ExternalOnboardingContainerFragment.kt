/*
 * Shows network search and an email field, and on sign-in stores the email, then asks App to
 * continue booting. A coroutine tied to the view's lifecycle runs CurrentScreenCollector on the
 * shared navigator, and showCurrentStep writes the current step into one line of text.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.actions.CallbackDispatcher
import app.actions4.NavigationLambda
import app.deferred.CurrentScreenCollector
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchView
import com.syrino.android.stubs.SignInService
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The signed-out start of the app: find a network, or sign in with an email. */
class ExternalOnboardingContainerFragment : MBFragment(R.string.signed_out_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(NetworkSearchView(requireContext()))
        val email = EditText(view.context).apply { setHint(R.string.sign_in_email) }.also(body::addView)
        addButton(R.string.sign_in_title) {
            NavigationLambda(23)()
            // The same string goes to both SignInService.account and the shared credentials; the
            // credentials are set first.
            SignInService.account = email.text.toString().also { ExternalOnboarding.userCredentials.email = it }
            // The consumer gets the boot result. On false, it signs out and then runs
            // CallbackDispatcher with code 24.
            App.continueBoot(this, MNConsumer { if (!it) SignInService.signOut().also { CallbackDispatcher(24).run() } })
        }
        // Launched in viewLifecycleOwner's scope, so the collection is cancelled when this view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { CurrentScreenCollector(ExternalOnboarding.navigator, this@ExternalOnboardingContainerFragment).run() }
    }

    /**
     * Reuses the text view tagged "step", or adds one, so repeated calls update one line. For
     * example, step onboarding_plan_selection is formatted into onboarding_current_step.
     */
    fun showCurrentStep(@StringRes step: Int) {
        (body.findViewWithTag("step") ?: addText("").apply { tag = "step" }).text = getString(R.string.onboarding_current_step, getString(step))
    }
}
