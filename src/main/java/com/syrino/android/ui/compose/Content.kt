/*
 * Calls a composable lambda in its compiled form, passing the current composer and the integer 0.
 */
package com.syrino.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Composes a compiled composable lambda. */
@Composable
fun Content(content: (Composer, Int) -> Any?) {
    content(currentComposer, 0)
}
