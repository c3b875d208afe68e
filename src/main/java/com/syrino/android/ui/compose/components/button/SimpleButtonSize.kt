/*
 * Button sizes by padding on every side: Small 4 dp, Medium 8 dp.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class SimpleButtonSize(val padding: Dp) {
    data object Small : SimpleButtonSize(4.dp)

    data object Medium : SimpleButtonSize(8.dp)
}
