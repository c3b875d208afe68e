/*
 * Callbacks for the cover-photo dialog. The code selects either the built-in photo row or the
 * device picker's result, and both paths end in select.
 */
package com.syrino.android.features.profile.screens

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** 0 fills a row with the cover photos, 1 takes a photo picked on the device; the choice closes the dialog and goes to [onSelect]. */
class PhotoLibraryLambda(private val code: Int, private val scope: SmallDialogScope, private val onSelect: (PhotoLibrary) -> Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 0) (value as LazyListScope).itemsIndexed(coverPhotos.value) { index, photo ->
            Image(painterResource(photo), stringResource(R.string.cover_photo, index + 1), Modifier.size(96.dp, 64.dp)
                .clickable { select("android.resource://com.syrino.android/$photo") }, contentScale = ContentScale.Crop)
        } else (value as Uri?)?.let { select(it.toString()) }
    }

    private fun select(uri: String) {
        // Dismisses the dialog before onSelect runs, so the dialog is already closing when the
        // handler acts.
        scope.dismiss()
        onSelect(PhotoLibrary(uri))
    }
}
