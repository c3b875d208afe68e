package com.syrino.android.features.mfa.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syrino.android.R

/** The network asks for two-factor sign-in; the member may sign out while [signingOut] is false. */
@Composable
fun MFASetupRequiredScreen(signingOut: Boolean, onSignOut: () -> Unit) = Column {
    BasicText(stringResource(R.string.mfa_required))
    MFAButton(stringResource(R.string.sign_out), onSignOut, signingOut)
}
