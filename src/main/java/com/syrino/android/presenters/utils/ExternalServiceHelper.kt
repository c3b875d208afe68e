/*
 * Starts other apps from the main activity: a share chooser with an invite text naming the current
 * network, the camera for a preview photo, and an SMS composer.
 */
package com.syrino.android.presenters.utils

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.menu.actions.CameraPhotoCallback
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication

object ExternalServiceHelper {
    @JvmStatic
    fun invite() = MBApplication.mainActivity.run {
        val text = getString(R.string.invite_text, Network.current().name)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /**
     * Launches with null input, since the preview contract takes none; the bitmap, which may be
     * null, goes to onPhotoTaken.
     */
    @JvmStatic
    fun openCameraToTakePhoto(dialog: LegacySmallDialog, callback: CameraPhotoCallback) = MBApplication.mainActivity.activityResultRegistry
        .register("camera", ActivityResultContracts.TakePicturePreview(), callback::onPhotoTaken).launch(null)

    /**
     * A null phone becomes the text "null" in the smsto URI.
     */
    @JvmStatic
    fun openSmsApp(message: String?, phone: String?) =
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", message))
}
