package com.syrino.android.ui.compose.components.chip

import com.syrino.android.app.models.strings.MNString

/** A chip: its [text] between the optional [leadingText] and [trailingText]; a selected one shows a tick. */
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
