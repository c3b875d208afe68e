/*
 * Holds the typed network name. handler reads FragmentNavigator's current subscription handler on
 * each access, and goForward moves the shared navigator on.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.components.input.TextInputModel

class ExternalNetworkNameFragmentModel {
    val nameInput = TextInputModel()
    val handler get() = FragmentNavigator.subscriptionHandler

    fun goForward() = ExternalOnboarding.navigator.goForward()
}
