package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.graphics.Color

/** How a simple button looks: its size and colours. */
sealed class SimpleButtonStyle(val size: SimpleButtonSize, val background: Color, val content: Color)
