/*
 * Holds a search field's Compose text state, a fresh one by default.
 */
package com.syrino.android.ui.components.search

import androidx.compose.foundation.text.input.TextFieldState

class SearchModel(val textFieldState: TextFieldState = TextFieldState())
