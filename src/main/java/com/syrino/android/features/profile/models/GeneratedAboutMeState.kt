package com.syrino.android.features.profile.models

import androidx.compose.foundation.text.input.TextFieldState

/** The introduction helper of the profile editor. */
sealed class GeneratedAboutMeState {
    /** Offers help: [onGenerate] fills the given field. */
    class Default(val onGenerate: (TextFieldState) -> Unit) : GeneratedAboutMeState()
}
