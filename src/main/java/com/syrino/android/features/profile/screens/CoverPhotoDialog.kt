/*
 * Supplies cover-photo choices: a lazily built list of photo ids, a dialog to choose one, and the
 * device's content picker.
 */
package com.syrino.android.features.profile.screens

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * Computed once, on first read, from GutterActionHandler(19) treated as a supplier of Int ids.
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val coverPhotos = lazy(GutterActionHandler(19) as () -> List<Int>)

fun showCoverPhotoDialog(onSelect: (PhotoLibrary) -> Unit) = SmallDialog.show { with(CoverPhotoDialogContent(onSelect)) { invoke() } }

/**
 * Registers under the key "photo_library" and launches GetContent for any image. onPicked receives
 * null when the pick is cancelled.
 */
fun loadPhotoFromLibrary(scope: SmallDialogScope, onPicked: (Uri?) -> Unit) = scope.dialog.requireActivity().activityResultRegistry
    .register("photo_library", ActivityResultContracts.GetContent(), onPicked).launch("image/*")
