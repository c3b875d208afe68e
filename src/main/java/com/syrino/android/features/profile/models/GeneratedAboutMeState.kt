package com.syrino.android.features.profile.models

import androidx.compose.foundation.text.input.TextFieldState

sealed class GeneratedAboutMeState {
    /** Offers help to write the introduction: [onGenerate] fills the field given. */
    class Default(val onGenerate: (TextFieldState) -> Unit) : GeneratedAboutMeState()
}
