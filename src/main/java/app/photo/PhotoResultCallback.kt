/*
 * Takes the URI of a photo, puts it on the avatar model and then marks the model dirty.
 */
package app.photo

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import java.io.Serializable

/** Gets the photo taken for the profile: it shows on [avatar]. */
class PhotoResultCallback(val model: ExternalProfilePhotoFragmentModel, val avatar: StackedAvatarModel, val kind: Int) : MNConsumer<Uri?>, Serializable {
    override fun acceptThrows(arg: Uri?) {
        // A null URI is stored as is, in place of any earlier photo.
        avatar.photoUri = arg
        avatar.markDirty()
    }
}
