package com.syrino.android.features.profile.models

import androidx.compose.foundation.text.input.TextFieldState

class ProfileEditTextFields(
    val firstName: TextFieldState,
    val lastName: TextFieldState,
    val miniBio: TextFieldState,
    val introduction: TextFieldState,
)
