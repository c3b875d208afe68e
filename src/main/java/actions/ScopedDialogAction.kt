/*
 * Starts loading a photo from the device library for the cover photo dialog. The dialog scope goes
 * to the loader, and a lambda wrapping onSelect receives the picked photo.
 */
package actions

import com.syrino.android.features.profile.screens.PhotoLibrary
import com.syrino.android.features.profile.screens.PhotoLibraryLambda
import com.syrino.android.features.profile.screens.loadPhotoFromLibrary
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** The cover photo dialog's "from the device" action. */
class ScopedDialogAction(private val scope: SmallDialogScope, private val onSelect: (PhotoLibrary) -> Any?, val code: Int) : () -> Unit {
    /**
     * The same scope goes both to the loader and into the PhotoLibraryLambda of case 1.
     */
    override fun invoke() = loadPhotoFromLibrary(scope, PhotoLibraryLambda(1, scope, onSelect))
}
