package permissions

import android.content.Intent
import android.provider.MediaStore
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel

/** The answer to a permission request, picked by [kind]; 8: with the camera, take a profile photo, the member's avatar once stored; 9: record a video. */
class PermissionCallback(private val kind: Int, private val onSaved: () -> Unit = {}) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (kind) {
            8 -> if (granted) ExternalProfilePhotoFragmentModel().launchProfilePhotoCamera(false, MNConsumer { it?.let { User.current().update(mapOf("avatar_url" to "$it"), onSaved = onSaved) } })
            9 -> if (granted) MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        }
    }
}
