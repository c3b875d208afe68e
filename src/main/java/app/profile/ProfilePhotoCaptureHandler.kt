package app.profile

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import java.io.Serializable

/** The photo taken for the profile ([kind] 1): it shows, and the button offers to delete it. */
class ProfilePhotoCaptureHandler(val model: ExternalProfilePhotoFragmentModel, val kind: Int) : MNConsumer<Uri?>, Serializable {
    override fun acceptThrows(arg: Uri?) {
        model.profilePhotoModel.photoUri = arg
        model.profilePhotoModel.markDirty()
        model.updateAddDeleteProfilePhotoButtonText(model.addDeleteButtonModel, arg == null)
    }
}
