package com.syrino.android.features.profile.screens

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** The raw resource ids of the cover photos to choose from. */
@Suppress("UNCHECKED_CAST")
@JvmField
val coverPhotos: Lazy<List<Int>> = lazy(GutterActionHandler(19) as () -> List<Int>)

/** The dialog to change a cover photo: [onSelect] gets the photo chosen. */
fun showCoverPhotoDialog(onSelect: (PhotoLibrary) -> Unit) =
    SmallDialog.show { with(CoverPhotoDialogContent(onSelect)) { invoke() } }

/** Lets the user pick a photo on the device; [onPicked] gets it, or null when none was picked. */
fun loadPhotoFromLibrary(scope: SmallDialogScope, onPicked: (Uri?) -> Unit) {
    scope.dialog.requireActivity().activityResultRegistry
        .register("photo_library", ActivityResultContracts.GetContent()) { onPicked(it) }.launch("image/*")
}
