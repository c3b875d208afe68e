/*
 * Backs the profile photo step: it takes a photo with the camera, saves it as a JPEG and returns
 * its Uri. It also relabels the add or delete button and clears the avatar. Continuing marks the
 * button idle and moves the shared navigator forward; the network creator's handler is the same
 * one.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import android.graphics.Bitmap.CompressFormat.JPEG
import android.net.Uri
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import java.io.File

/** Onboarding: the profile photo; [strategy] is the way through onboarding this step is part of. */
class ExternalProfilePhotoFragmentModel(val strategy: Any? = null) {
    /**
     * The button is set back to idle before the navigator moves on.
     */
    val continueHandler = MNConsumer<ButtonModel> {
        it.markIdle()
        ExternalOnboarding.navigator.goForward()
    }

    /** A new network's creator goes on the same way. */
    val primeContinueHandler get() = continueHandler

    val profilePhotoModel = StackedAvatarModel()
    val addDeleteButtonModel = ButtonModel()
    /**
     * Declared nullable but set here, so the safe call in launchProfilePhotoCamera finds it.
     */
    val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel()

    /**
     * When skipping is allowed, the footer's next button becomes a skip button before the camera
     * opens.
     */
    fun launchProfilePhotoCamera(allowSkip: Boolean, onPhoto: MNConsumer<Uri?>) {
        if (allowSkip) footerModel?.setNextButtonAsSkip()
        // Registers under the key "profile_photo" and launches at once; launch(null) is used
        // because TakePicturePreview takes no input. A returned Bitmap is written to
        // profile_photo.jpg in the cache dir at quality 90, replacing any earlier file, and its
        // Uri is passed on. If no photo comes back, the consumer gets null.
        MBApplication.mainActivity.activityResultRegistry.register("profile_photo", ActivityResultContracts.TakePicturePreview()) { photo ->
            onPhoto.accept(photo?.let { File(MBApplication.context.cacheDir, "profile_photo.jpg").apply { outputStream().use { out -> it.compress(JPEG, 90, out) } }.toUri() })
        }.launch(null)
    }

    /**
     * true selects the add label and false the delete label; markDirty asks for the button to be
     * drawn again.
     */
    fun updateAddDeleteProfilePhotoButtonText(button: ButtonModel, isAdd: Boolean) {
        button.buttonText = MNString.fromStringRes(if (isAdd) R.string.profile_photo_add else R.string.profile_photo_delete)
        button.markDirty()
    }

    companion object {
        @JvmStatic
        fun resetProfilePhoto(photo: StackedAvatarModel) {
            photo.photoUri = null
            photo.markDirty()
        }
    }
}
