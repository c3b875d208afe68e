package com.syrino.android.ui.dialogs.compose

import app.dispatch.SwitchAction
import app.quiz.SmallDialogRowSelectHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** The pieces of a [SmallDialog]'s body. */
class SmallDialogScope(val dialog: SmallDialog) {
    fun dismiss() {
        DeferredViewProvider(this, 22)()
    }

    @Composable
    fun Title(text: MNString) = BasicText(text.get(LocalContext.current), style = TextStyle(fontWeight = FontWeight.Bold))

    @Composable
    fun Subtitle(text: MNString) = BasicText(text.get(LocalContext.current))

    @Composable
    fun HtmlSubtitle(html: String) = BasicText(AnnotatedString.fromHtml(html))

    @Composable
    fun GutterActions(
        firstText: MNString, firstAction: () -> Unit, firstDismisses: Boolean, firstLoading: Boolean,
        secondText: MNString, secondAction: () -> Unit, secondStyle: SecondGutterStyle, secondDismisses: Boolean, secondLoading: Boolean,
    ) = Row {
        GutterButton(firstText, firstAction, firstDismisses, firstLoading, Color.DarkGray)
        GutterButton(secondText, secondAction, secondDismisses, secondLoading, secondStyle.color)
    }

    @Composable
    fun GutterActions(text: MNString, action: () -> Unit) = GutterButton(text, action, true, false, Color.DarkGray)

    @Composable
    fun Action(text: MNString, onClick: () -> Any?, loading: Boolean) =
        BasicText(if (loading) stringResource(R.string.busy) else text.get(LocalContext.current), Modifier.clickable(!loading) { onClick() }.padding(12.dp))

    @Composable
    private fun GutterButton(text: MNString, action: () -> Unit, dismisses: Boolean, loading: Boolean, color: Color) = BasicText(
        if (loading) stringResource(R.string.busy) else text.get(LocalContext.current),
        Modifier.background(color).clickable(enabled = !loading) { action(); if (dismisses) dismiss() }.padding(12.dp),
        TextStyle(Color.White),
    )

    @Composable
    fun Option(text: MNString, action: () -> Unit) =
        BasicText(text.get(LocalContext.current), Modifier.clickable { SwitchAction(SmallDialogRowSelectHandler(dialog, action), 22).run() }.padding(12.dp))
}
