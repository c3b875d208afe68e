/*
 * A button style with a fixed background colour and white content.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.graphics.Color

class SimplePrimaryButtonStyle(size: SimpleButtonSize) : SimpleButtonStyle(size, Color(0xFF1A73E8), Color.White)
