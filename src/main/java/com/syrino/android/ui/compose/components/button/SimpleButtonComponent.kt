package com.syrino.android.ui.compose.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.syrino.android.R

/** A button showing [model] in [style]; "…" while loading, pressable only when neither loading nor disabled. */
@Composable
fun SimpleButtonComponent(model: SimpleButtonModel, style: SimpleButtonStyle, modifier: Modifier = Modifier, textStyle: TextStyle? = null) {
    val text = if (model.isLoading) stringResource(R.string.busy)
        else listOfNotNull(model.leadingText, model.label, model.trailingText).joinToString(" ")
    BasicText(text,
        modifier.background(style.background).clickable(!model.isLoading && !model.isDisabled, onClick = model.onClick)
            .padding(horizontal = style.size.padding * 2, vertical = style.size.padding),
        (textStyle ?: TextStyle()).copy(color = style.content))
}
