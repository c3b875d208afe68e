package com.syrino.android.app.theme

import androidx.compose.ui.unit.dp

object MNTheme {
    val spaces = Spaces

    object Spaces {
        val spacing100 = 8.dp
        val spacing150 = 12.dp
    }
}
