/*
 * Launch screen with two buttons. Find runs NavigationLambda with code 24 and then shows the
 * onboarding container fragment. Create runs NavigationLambda with code 27 and then DeferredBinder
 * with code 5. In both, the lambda runs before the next screen is shown or bound.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import app.actions4.NavigationLambda
import app.binding2.DeferredBinder
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.ExternalSplashModel
import com.syrino.android.ui.fragments.MBFragment

/** The launch's choice after the splash: find a network to join, or go on to create one. */
class SplashChooserTransitionFragment : MBFragment(R.string.onboarding_account) {
    val viewModel = ExternalSplashModel(R.string.onboarding_account)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.onboarding_find_network) { NavigationLambda(24)(); ExternalOnboardingContainerFragment().show() }
        addButton(R.string.onboarding_create_network) { NavigationLambda(27)(); DeferredBinder(this, 5)() }
    }
}
