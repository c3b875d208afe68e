package com.syrino.android.features.mfa.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R

/** Tells what two-factor sign-in is: back, set it up, or learn more. */
@Composable
fun MFASetupIntroductionScreen(onBack: () -> Unit, onSetUp: () -> Unit, onLearnMore: () -> Unit) = Column {
    MFAButton(stringResource(R.string.back), onBack)
    BasicText(stringResource(R.string.mfa_setup_title))
    BasicText(stringResource(R.string.mfa_setup_intro))
    MFAButton(stringResource(R.string.mfa_set_up), onSetUp)
    MFAButton(stringResource(R.string.mfa_learn_more), onLearnMore)
}

/** A text button of the two-factor screens; a busy one shows "…" and does nothing. */
@Composable
fun MFAButton(text: String, onClick: () -> Unit, busy: Boolean = false) =
    BasicText(if (busy) stringResource(R.string.busy) else text, Modifier.clickable(!busy, onClick = onClick).padding(12.dp))
