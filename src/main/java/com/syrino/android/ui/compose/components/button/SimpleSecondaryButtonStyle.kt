/*
 * A button style with fixed background and content colours, any size.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.graphics.Color

class SimpleSecondaryButtonStyle(size: SimpleButtonSize) : SimpleButtonStyle(size, Color(0xFFE8EAED), Color(0xFF202124))
