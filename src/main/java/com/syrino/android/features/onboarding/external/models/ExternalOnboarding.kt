/*
 * Keeps the onboarding state that all signed-out screens share: the credentials and network
 * registration entered so far, and the navigator whose strategy the screen models read.
 * createNetwork sends the registration's name to the server.
 */
package com.syrino.android.features.onboarding.external.models

import app.listeners.ErrorActionConsumer
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.OnboardingNavigator
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials

/** Signed-out onboarding: what the user typed so far, and the steps. */
object ExternalOnboarding {
    val userCredentials = ExternalUserCredentials()
    val networkRegistration = ExternalNetworkRegistration()
    val navigator = OnboardingNavigator()

    /**
     * POSTs a map holding networkRegistration.name to /networks with no subscription handler. The
     * JsonObject reply goes to ErrorActionConsumer(1, onCreated), and failures go to onError.
     */
    fun createNetwork(onCreated: MNAction, onError: MNConsumer<CommandError>) = Api.call(null, "POST", "/networks",
        mapOf("name" to networkRegistration.name), JsonObject::class.java, ErrorActionConsumer(1, onCreated), onError)
}
