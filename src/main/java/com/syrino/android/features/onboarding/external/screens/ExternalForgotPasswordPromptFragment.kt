package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding: reset the password of the account with the email typed so far. */
class ExternalForgotPasswordPromptFragment : MBFragment(R.string.forgot_password_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(ExternalOnboarding.userCredentials.email)
    }
}
