/*
 * Holds a chip's size, style, texts, selected and disabled flags, and an optional click action.
 * Without onClick the chip cannot be clicked.
 */
package com.syrino.android.ui.compose.components.chip

import com.syrino.android.app.models.strings.MNString

class ChipModel(
    val size: ChipSize,
    val style: ChipStyle,
    val leadingText: MNString? = null,
    val selected: Boolean = false,
    val text: MNString,
    val trailingText: MNString? = null,
    val onClick: (() -> Unit)? = null,
    val disabled: Boolean = false,
)
