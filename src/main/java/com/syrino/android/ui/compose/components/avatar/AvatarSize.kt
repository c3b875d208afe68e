/*
 * Avatar sizes with their Dp values: Medium 48 dp, Large 96 dp.
 */
package com.syrino.android.ui.compose.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class AvatarSize(val size: Dp) { Medium(48.dp), Large(96.dp) }
