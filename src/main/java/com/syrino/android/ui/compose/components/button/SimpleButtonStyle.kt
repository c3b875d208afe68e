/*
 * Pairs a button size with background and content colours; each style is a subclass.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.graphics.Color

sealed class SimpleButtonStyle(val size: SimpleButtonSize, val background: Color, val content: Color)
