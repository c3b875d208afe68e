package com.syrino.android.features.onboarding.external.screens.user.profile

import android.content.Intent
import android.provider.MediaStore
import app.photo.PhotoResultCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** Onboarding: the profile photo; [strategy] is the way through onboarding this step is part of. */
class ExternalProfilePhotoFragmentModel(val strategy: Any? = null) {
    val continueHandler = MNConsumer<ButtonModel> {
        it.markIdle()
        ExternalOnboarding.navigator.goForward()
    }

    /** A new network's creator goes on the same way. */
    val primeContinueHandler get() = continueHandler

    /** Opens the camera; [onPhoto] gets the photo taken. */
    fun launchProfilePhotoCamera(allowSkip: Boolean, onPhoto: PhotoResultCallback) =
        MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
}
