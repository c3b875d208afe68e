/*
 * Fills a small dialog with a horizontally scrolling row of photo-library items, then a
 * set-as-cover action and a gutter remove-cover action. The row content and the set-as-cover
 * action are both built from the dialog scope and the onSelect callback given to the constructor.
 * The remove action depends on neither.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

internal class CoverPhotoDialogContent(
    private val onSelect: (value: PhotoLibrary) -> Unit
) {

    @Composable
    operator fun SmallDialogScope.invoke() {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = MNTheme.spaces.spacing100),
            horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing100),
            content = remember(this, onSelect) { PhotoLibraryLambda(0, this, onSelect) }
        )

        Action(
            MNString.fromStringRes(R.string.photo_library_set_as_cover),
            remember(this, onSelect) { SwitchRunnable(this, onSelect, 20) },
            false
        )

        GutterActions(
            MNString.fromStringRes(R.string.photo_library_remove_cover),
            remember { ProfileScreenActions(20) }
        )
    }

}
