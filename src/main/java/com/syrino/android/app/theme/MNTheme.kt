/*
 * Compose design tokens: MNTheme.spaces holds spacings in dp, and MNTheme.colors holds the warning
 * icon colour.
 */
package com.syrino.android.app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object MNTheme {
    val spaces = Spaces
    val colors = Colors

    object Colors {
        val iconWarning = Color(0xFFE8A317)
    }

    object Spaces {
        val spacing100 = 8.dp
        val spacing150 = 12.dp
    }
}
