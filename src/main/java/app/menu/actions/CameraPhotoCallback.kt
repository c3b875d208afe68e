package app.menu.actions

import android.graphics.Bitmap

/** Gets the photo the camera took, or null when none was taken. */
fun interface CameraPhotoCallback {
    fun onPhotoTaken(photo: Bitmap?)
}
