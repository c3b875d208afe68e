package com.syrino.android.ui.dialogs.compose

import androidx.compose.ui.graphics.Color

/** How the second of the gutter buttons looks. */
enum class SecondGutterStyle(val color: Color) {
    Warning(Color(0xFFC62828)),
    Primary(Color(0xFF1565C0)),
}
