package permissions

import android.content.Intent
import android.provider.MediaStore
import com.syrino.android.contexts.MBApplication

/** The answer to a permission request, picked by [kind]; 8: with the camera, take a profile photo; 9: record a video. */
class PermissionCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (kind) {
            8 -> if (granted) MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            9 -> if (granted) MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        }
    }
}
