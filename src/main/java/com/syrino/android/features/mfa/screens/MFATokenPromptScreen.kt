/*
 * Compose screen that asks for the authenticator code. A Column, scrolled by the caller's
 * ScrollState, stacks back, the prompt, a field bound to the caller's TextFieldState, submit and
 * help. Both states are hoisted, so the typed code and the scroll position live with the caller.
 * While submitting is true, the submit button shows the busy text and ignores taps; back and help
 * stay active.
 */
package com.syrino.android.features.mfa.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrino.android.R

/** Asks for the code of the authenticator app in [token]: submit it, go back, or get help. */
@Composable
fun MFATokenPromptScreen(scroll: ScrollState, token: TextFieldState, submitting: Boolean, onSubmit: () -> Unit, onBack: () -> Unit, onHelp: () -> Unit) =
    Column(Modifier.verticalScroll(scroll)) {
        MFAButton(stringResource(R.string.back), onBack)
        BasicText(stringResource(R.string.mfa_token_prompt))
        BasicTextField(token)
        MFAButton(stringResource(R.string.submit), onSubmit, submitting)
        MFAButton(stringResource(R.string.mfa_learn_more), onHelp)
    }
