/*
 * Draws a chip as text on a round background. The text joins the optional leading text, the text
 * and the optional trailing text with spaces, each resolved with the local context. A selected
 * chip gets a check mark in front.
 */
package com.syrino.android.ui.compose.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

@Composable
fun ChipComponent(model: ChipModel, modifier: Modifier = Modifier, textStyle: TextStyle? = null) {
    val context = LocalContext.current
    val text = listOfNotNull(model.leadingText, model.text, model.trailingText).joinToString(" ") { it.get(context) }
    // Clickable only with an onClick and while not disabled. Example: selected text "Tag" shows "✓
    // Tag".
    BasicText(if (model.selected) "✓ $text" else text,
        modifier.background(model.style.background, CircleShape).clickable(model.onClick != null && !model.disabled) { model.onClick?.invoke() }
            .padding(model.size.padding), textStyle ?: TextStyle())
}
