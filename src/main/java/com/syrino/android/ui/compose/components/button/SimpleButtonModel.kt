/*
 * Holds a button's label, optional side texts, loading and disabled flags, and click action.
 */
package com.syrino.android.ui.compose.components.button

class SimpleButtonModel(
    val label: String,
    val isLoading: Boolean = false,
    val leadingText: String? = null,
    val trailingText: String? = null,
    val isDisabled: Boolean = false,
    val onClick: () -> Unit,
)
