package com.syrino.android.presenters.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.syrino.android.contexts.MBApplication

/** Runs what needs a device permission once it is granted. */
object DevicePermissionHandler {
    enum class Permission(val manifestName: String) { CAMERA(Manifest.permission.CAMERA) }

    /** [callback] gets true at once when [permission] is granted; else the user is asked for it, and the callback runs with the answer. */
    @JvmStatic
    fun handlePermission(callback: (Boolean) -> Unit, permission: Permission) {
        val activity = MBApplication.mainActivity
        if (ContextCompat.checkSelfPermission(activity, permission.manifestName) == PackageManager.PERMISSION_GRANTED) {
            callback(true)
        } else {
            activity.activityResultRegistry.register(permission.name, ActivityResultContracts.RequestPermission(), callback)
                .launch(permission.manifestName)
        }
    }
}
