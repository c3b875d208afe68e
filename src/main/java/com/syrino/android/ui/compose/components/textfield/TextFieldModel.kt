package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.input.TextFieldState

class TextFieldModel(val inputText: TextFieldState = TextFieldState())
