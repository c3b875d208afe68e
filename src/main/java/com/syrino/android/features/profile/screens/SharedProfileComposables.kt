/*
 * Draws an MNString, resolved against the current Android context, as BasicText. The bold flag
 * only overrides the font weight of the given style, so a style that is already bold stays bold
 * when bold is false.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.syrino.android.app.models.strings.MNString

@Composable
fun BodyText(text: MNString, bold: Boolean = false, modifier: Modifier = Modifier, style: TextStyle = TextStyle()) =
    BasicText(text.get(LocalContext.current), modifier, if (bold) style.copy(fontWeight = FontWeight.Bold) else style)
