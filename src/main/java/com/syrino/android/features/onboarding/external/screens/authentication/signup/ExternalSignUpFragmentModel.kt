/*
 * Tracks the typed email and keeps the sign-up button disabled unless the text matches Android's
 * email pattern. Signing up posts the email stored in the shared credentials to /users, through
 * the given subscription handler.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signup

import android.util.Patterns
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.ui.components.input.TextInputModel

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/** Onboarding: create an account with the credentials typed so far. */
class ExternalSignUpFragmentModel(private val handler: SubscriptionHandler) {
    val inputField = TextInputModel()
    var enteredText = ""
    val signUpButton = ButtonModel()

    fun onInputChanged(text: String?) {
        text?.let { enteredText = it }
        if (Patterns.EMAIL_ADDRESS.matcher(enteredText).matches()) signUpButton.markIdle() else signUpButton.markDisabled()
    }

    /**
     * Sends ExternalOnboarding.userCredentials.email, not enteredText, so that email must be set
     * beforehand. The reply body is ignored, and errors go to DialogUtil.showError.
     */
    fun submitSignUp(onSignedUp: MNAction) = Api.call(handler, "POST", "/users",
        mapOf("email" to ExternalOnboarding.userCredentials.email), JsonObject::class.java,
        MNConsumer<JsonObject> { onSignedUp.run() }, MNConsumer(DialogUtil::showError))
}
