/*
 * Draws a text-only button from a model and a style. While loading it shows the busy string.
 * Otherwise it joins the leading text, label and trailing text with spaces, skipping nulls. The
 * style sets background, text colour and padding, and a given text style keeps all but its colour.
 */
package com.syrino.android.ui.compose.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.syrino.android.R

/**
 * Clickable only when neither loading nor disabled. Example: label "Save" with trailing "(2)"
 * shows "Save (2)".
 */
@Composable
fun SimpleButtonComponent(model: SimpleButtonModel, style: SimpleButtonStyle, modifier: Modifier = Modifier, textStyle: TextStyle? = null) =
    BasicText(if (model.isLoading) stringResource(R.string.busy) else listOfNotNull(model.leadingText, model.label, model.trailingText).joinToString(" "),
        modifier.background(style.background).clickable(!model.isLoading && !model.isDisabled, onClick = model.onClick).padding(style.size.padding),
        (textStyle ?: TextStyle()).copy(color = style.content))
