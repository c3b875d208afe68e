/*
 * Calls back true at once when a permission is already granted; otherwise it asks the user through
 * the main activity's result registry and passes the answer on.
 */
package com.syrino.android.presenters.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.contexts.MBApplication

object DevicePermissionHandler {
    enum class Permission(val manifestName: String) { CAMERA(Manifest.permission.CAMERA) }

    @JvmStatic
    fun handlePermission(callback: (Boolean) -> Unit, permission: Permission) = MBApplication.mainActivity.run {
        if (checkSelfPermission(permission.manifestName) == PackageManager.PERMISSION_GRANTED) callback(true)
        else activityResultRegistry.register(permission.name, ActivityResultContracts.RequestPermission(), callback).launch(permission.manifestName)
    }
}
