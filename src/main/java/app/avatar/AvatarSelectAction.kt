package app.avatar

import app.photo.PhotoResultCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import java.io.Serializable

/** A tap on [avatar]: the camera opens, and the photo taken shows on it. */
class AvatarSelectAction(val model: ExternalProfilePhotoFragmentModel, val avatar: StackedAvatarModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.launchProfilePhotoCamera(false, PhotoResultCallback(model, avatar, kind))
}
