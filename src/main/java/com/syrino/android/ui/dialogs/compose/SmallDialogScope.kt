package com.syrino.android.ui.dialogs.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/** What the content of a [SmallDialog] can show: actions, and the gutter buttons that close it. */
class SmallDialogScope(val dialog: SmallDialog) {
    fun dismiss() = dialog.dismiss()

    /** An action row; "…" instead of its text while [loading]. */
    @Composable
    fun Action(text: MNString, onClick: () -> Unit, loading: Boolean) {
        BasicText(if (loading) stringResource(R.string.busy) else text.get(LocalContext.current),
            Modifier.clickable(!loading, onClick = onClick).padding(vertical = 12.dp))
    }

    /** A button at the foot of the dialog: closes it, then runs [onClick]. */
    @Composable
    fun GutterActions(text: MNString, onClick: () -> Unit) {
        BasicText(text.get(LocalContext.current), Modifier.clickable { dismiss(); onClick() }.padding(vertical = 12.dp))
    }
}
