package com.syrino.android.ui.compose.components.button

/** A simple button's label, the texts beside it, its state and its click. */
class SimpleButtonModel(
    val label: String,
    val isLoading: Boolean = false,
    val leadingText: String? = null,
    val trailingText: String? = null,
    val isDisabled: Boolean = false,
    val onClick: () -> Unit,
)
