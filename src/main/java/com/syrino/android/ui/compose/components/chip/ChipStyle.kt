/*
 * Chip styles by background colour; Button is the only one.
 */
package com.syrino.android.ui.compose.components.chip

import androidx.compose.ui.graphics.Color

enum class ChipStyle(val background: Color) { Button(Color(0xFFE8EAED)) }
