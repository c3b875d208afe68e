package com.syrino.android.ui.compose.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

/** An icon drawn in [tint]; tapping it runs [onClick] when there is one. */
class IconModel(@DrawableRes val iconRes: Int, val tint: Color, val contentDescription: MNString, val onClick: (() -> Unit)? = null)
