/*
 * Chip sizes by padding; Large, at 8 dp, is the only one.
 */
package com.syrino.android.ui.compose.components.chip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ChipSize(val padding: Dp) { Large(8.dp) }
