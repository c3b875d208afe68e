/*
 * Renders a small secondary save button as slot content in a row. The button sits in a box with
 * padding on its end edge. The label is resolved through the long-text custom-field fragment given
 * at construction, and the click handler is a shared action selected by code 21.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle

internal class CustomFieldTitleButtonSlot(private val fragment: LongTextCustomFieldFragment) {

    @Composable
    operator fun RowScope.invoke() {
        // The button is aligned top-start, and the end padding keeps it clear of the row's
        // trailing edge.
        Box(
            modifier = Modifier
                .padding(end = MNTheme.spaces.spacing150),
            contentAlignment = Alignment.TopStart
        ) {
            SimpleButtonComponent(
                model = SimpleButtonModel(
                    label = fragment.resolveString(R.string.button_save),
                    onClick = remember { ProfileScreenActions(21) }
                ),
                style = SimpleSecondaryButtonStyle(
                    size = SimpleButtonSize.Small
                )
            )
        }
    }

}
